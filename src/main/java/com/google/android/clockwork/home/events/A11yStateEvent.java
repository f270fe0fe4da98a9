package com.google.android.clockwork.home.events;

import unnamed.SysUiEvent;

/**
 * Describes the current accessibility state of the device.
 */
public final class A11yStateEvent implements SysUiEvent {
    /**
     * Whether accessibility of the device is enabled in one or more service.
     */
    public final boolean isAccessibilityEnabled;
    /**
     * Whether touch exploration is enabled on the device.
     */
    public final boolean touchExplorationEnabled;

    /**
     * Stores both flags as given; nothing here checks that touch exploration implies accessibility
     * is enabled.
     */
    public A11yStateEvent(boolean isAccessibilityEnabled, boolean touchExplorationEnabled) {
        this.isAccessibilityEnabled = isAccessibilityEnabled;
        this.touchExplorationEnabled = touchExplorationEnabled;
    }
}
