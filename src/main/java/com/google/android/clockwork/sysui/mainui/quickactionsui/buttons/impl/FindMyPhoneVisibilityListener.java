/*
 * Decides whether a button is visible from two conditions: a capability event, when the
 * constructor requires one, and, on local editions, whether a specific activity in another package
 * resolves. The activity check runs at construction and again on each package-change event for
 * that package or this app's own package. Every change to either input recomputes visibility at
 * once.
 */
package com.google.android.clockwork.sysui.mainui.quickactionsui.buttons.impl;

import unnamed.IndentingPrinter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.sysui.events.FindMyPhoneCapabilityEvent;
import com.google.android.clockwork.home.events.PackageChangedEvent;

import java.util.Objects;

import unnamed.Subscriber;
import unnamed.VisibilityListener;

public final class FindMyPhoneVisibilityListener extends VisibilityListener {
  private boolean hasCapability;
  private final boolean isLocalEdition;
  /**
   * Starts true, so on non-local editions this condition never hides the button.
   */
  private boolean componentEnabled = true;
  private final boolean requiresCapability;
  private final Context context;

  public FindMyPhoneVisibilityListener(Context context, boolean isLocalEdition, boolean requiresCapability) {
    this.context = context;
    this.isLocalEdition = isLocalEdition;
    this.requiresCapability = requiresCapability;
    if (isLocalEdition) {
      componentEnabled = isRingMyPhoneAvailable();
    }
    updateVisibility();
  }

  @Subscriber
  public void onFindMyPhoneCapabilityEvent(FindMyPhoneCapabilityEvent capabilityEvent) {
    // Only ever set to true; no event clears it.
    hasCapability = true;
    updateVisibility();
  }

  @Subscriber
  public void onPackageChangedEvent(PackageChangedEvent event) {
    if (isLocalEdition && Objects.equals(event.action, "android.intent.action.PACKAGE_CHANGED") && (Objects.equals(event.packageName, "com.google.android.gms") || Objects.equals(event.packageName, context.getPackageName()))) {
      componentEnabled = isRingMyPhoneAvailable();
      updateVisibility();
    }
  }

  // Visible once the capability is known (if required) and, on local editions, while the activity resolves.
  private final void updateVisibility() {
    setVisible((!requiresCapability || hasCapability) && (!isLocalEdition || componentEnabled));
  }

  /**
   * Resolves an explicit MAIN intent; a null result from resolveActivity means the activity is
   * missing or cannot be resolved.
   */
  private final boolean isRingMyPhoneAvailable() {
    Intent intent = new Intent("android.intent.action.MAIN");
    intent.setComponent(new ComponentName("com.google.android.gms", "com.google.android.gms.mdm.RingMyPhoneActivity"));
    return context.getPackageManager().resolveActivity(intent, 0) != null;
  }

  @Override
  protected final void dump(IndentingPrinter iw) {
    iw.printKeyValue("isLocalEdition", isLocalEdition);
    // Queries the package manager afresh instead of printing the cached field.
    iw.printKeyValue("componentEnabledState", isRingMyPhoneAvailable());
  }
}
