/*
 * Tracks whether accessibility and touch exploration are on and publishes both as an
 * A11yStateEvent on the module bus. initialize reads the current values and installs listeners
 * that update the matching flag and emit a fresh event on each change. It then registers the
 * module so produceEvent can supply the latest state. destroy removes both listeners, which exist
 * only after initialize has run.
 */
package com.google.android.clockwork.home2.module.a11y;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;

/**
 * Listens to accessibility and touch exploration state changes and sends an event for listeners.
 */
public final class A11yModule implements BasicModule, ModuleBus$Registrant {

    private final AccessibilityManager mA11yManager;
    /**
     * Kept in fields so destroy can remove the same instances that were added.
     */
    private AccessibilityManager.AccessibilityStateChangeListener mAccessibilityStateChangeListener;
    private AccessibilityManager.TouchExplorationStateChangeListener mTouchExplorationStateChangeListener;
    private ModuleBus mModuleBus;
    /**
     * Both flags stay false until initialize reads the manager.
     */
    private boolean mIsAccessibilityEnabled = false;
    private boolean mTouchExplorationEnabled = false;

    public A11yModule(Context context) {
        mA11yManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    @Override
    public void initialize(ModuleBus moduleBus) {
        // The bus is stored before the listeners are built because their lambdas emit through it.
        mModuleBus = moduleBus;
        mIsAccessibilityEnabled = mA11yManager.isEnabled();
        mTouchExplorationEnabled = mA11yManager.isTouchExplorationEnabled();
        mAccessibilityStateChangeListener = enabled -> {
            mIsAccessibilityEnabled = enabled;
            mModuleBus.emit(produceEvent());
        };
        mTouchExplorationStateChangeListener = enabled -> {
            mTouchExplorationEnabled = enabled;
            mModuleBus.emit(produceEvent());
        };
        mA11yManager.addAccessibilityStateChangeListener(mAccessibilityStateChangeListener);
        mA11yManager.addTouchExplorationStateChangeListener(mTouchExplorationStateChangeListener);
        // Registered only after both flags and listeners are set, so produceEvent reports the
        // values read above rather than the false defaults.
        mModuleBus.register(this);
    }

    @Override
    public void destroy() {
        mA11yManager.removeAccessibilityStateChangeListener(mAccessibilityStateChangeListener);
        mA11yManager.removeTouchExplorationStateChangeListener(mTouchExplorationStateChangeListener);
    }

    @Produce
    public A11yStateEvent produceEvent() {
        return new A11yStateEvent(mIsAccessibilityEnabled, mTouchExplorationEnabled);
    }

    @Override
    public void dumpState(IndentingPrintWriter writer, boolean isLowRamDevice) {
        writer.increaseIndent();
        writer.printPair("mTouchExplorationEnabled", mTouchExplorationEnabled);
        writer.print("\n");
        writer.decreaseIndent();
    }
}
