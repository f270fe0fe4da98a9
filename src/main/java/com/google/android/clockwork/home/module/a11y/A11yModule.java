/*
 * Tracks whether accessibility and touch exploration are on and publishes both as one
 * A11yStateEvent on the module bus whenever either changes. The constructor registers a broadcast
 * receiver for a power-testing action; initialize must run next to read the current state, attach
 * AccessibilityManager listeners and register with the bus, and destroy detaches the listeners and
 * the receiver. Once a power-testing broadcast arrives both flags are forced to false, and they
 * stay false for later changes because nothing here sets powerTestingMode back.
 */
package com.google.android.clockwork.home.module.a11y;

import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityManager.AccessibilityStateChangeListener;
import android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.events.A11yStateEvent;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;

/** Accessibility's module. */
public final class A11yModule implements BasicModule, ModuleBus$Registrant {

  private final Context context;
  private final AccessibilityManager a11yManager;
  private final PowerTestingReceiver powerTestingReceiver;

  // If power testing mode is on, these will always be rendered as false
  // in the stream event.
  public boolean isAccessibilityEnabled;
  public boolean isTouchExplorationEnabled;

  // When power testing mode is enabled, a11y state events are forced to be all OFF.
  public boolean powerTestingMode;

  /**
   * Assigned in initialize; both change handlers emit through it, so they depend on initialize
   * having run first.
   */
  private ModuleBus moduleBus;
  /**
   * Held so destroy passes the very same listener objects to the remove calls; a new this::method
   * reference would be a different object.
   */
  private AccessibilityStateChangeListener accessibilityStateChangeListener;
  private TouchExplorationStateChangeListener touchExplorationStateChangeListener;

  /**
   * Turns on power-testing mode, then replays the stored flags through the change handlers so the
   * forced-off values are stored and an event goes out at once; for example, a stored true becomes
   * true && !true, which is false.
   */
  private static final class PowerTestingReceiver extends BroadcastReceiver {
    private final A11yModule module;

    PowerTestingReceiver(A11yModule accessibilityModule) {
      module = accessibilityModule;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      module.powerTestingMode = true;
      module.onAccessibilityStateChanged(module.isAccessibilityEnabled);
      module.onTouchExplorationStateChanged(module.isTouchExplorationEnabled);
    }
  }

  public A11yModule(Context context) {
    this.isAccessibilityEnabled = false;
    this.isTouchExplorationEnabled = false;
    this.context = context;
    this.a11yManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    this.powerTestingReceiver = new PowerTestingReceiver(this);
    // Only broadcasts from senders holding this permission are delivered, and a null scheduler
    // runs onReceive on the main thread; the receiver stays registered until destroy.
    context.registerReceiver(powerTestingReceiver,
      new IntentFilter("com.google.android.clockwork.action.POWER_TESTING"),
      "com.google.android.clockwork.permission.POWER_TESTING",
      /* scheduler= */ null);
  }

  @Override
  public void initialize(ModuleBus bus) {
    moduleBus = bus;

    isAccessibilityEnabled = a11yManager.isEnabled();
    isTouchExplorationEnabled = a11yManager.isTouchExplorationEnabled();

    accessibilityStateChangeListener = this::onAccessibilityStateChanged;
    touchExplorationStateChangeListener = this::onTouchExplorationStateChanged;

    a11yManager.addAccessibilityStateChangeListener(accessibilityStateChangeListener);
    a11yManager.addTouchExplorationStateChangeListener(touchExplorationStateChangeListener);

    // Registration follows the seeding of both flags, so any event produced from here on carries
    // the manager's current values rather than the constructor's false defaults.
    moduleBus.register(this);
  }

  public void onAccessibilityStateChanged(boolean isEnabled) {
    // Power-testing mode overrides the reported value, and each change emits both flags together,
    // not only the one that moved.
    isAccessibilityEnabled = isEnabled && !powerTestingMode;
    moduleBus.emit(produceEvent());
  }

  public void onTouchExplorationStateChanged(boolean isEnabled) {
    isTouchExplorationEnabled = isEnabled && !powerTestingMode;
    moduleBus.emit(produceEvent());
  }

  @Override
  public void destroy() {
    a11yManager.removeAccessibilityStateChangeListener(accessibilityStateChangeListener);
    a11yManager.removeTouchExplorationStateChangeListener(touchExplorationStateChangeListener);
    context.unregisterReceiver(powerTestingReceiver);
  }

  /**
   * Builds a fresh event from the two stored flags on every call; the change handlers emit its
   * result, and the annotation also marks it for the bus.
   */
  @Produce
  public A11yStateEvent produceEvent() {
    return new A11yStateEvent(isAccessibilityEnabled, isTouchExplorationEnabled);
  }

  @Override
  public void dumpState(IndentingPrintWriter ipw, boolean verbose) {
    // Indents the three values beneath whatever the caller printed and restores the indent
    // afterward so later output lines up.
    ipw.increaseIndent();
    ipw.printPair("isAccessibilityEnabled", isAccessibilityEnabled);
    ipw.printPair("isTouchExplorationEnabled", isTouchExplorationEnabled);
    ipw.printPair("powerTestingMode", powerTestingMode);
    ipw.print("\n");
    ipw.decreaseIndent();
  }
}
