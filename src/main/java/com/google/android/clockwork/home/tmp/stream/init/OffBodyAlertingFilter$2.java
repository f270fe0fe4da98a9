/*
 * Battery listener for OffBodyAlertingFilter that records plug-state changes and reapplies the
 * alerting decision only when the plugged flag actually flips.
 */
package com.google.android.clockwork.home.tmp.stream.init;

import com.google.android.clockwork.home.events.BatteryChargeStateEvent;

public final class OffBodyAlertingFilter$2 {
    public final OffBodyAlertingFilter offBodyAlertingFilter;

    public OffBodyAlertingFilter$2(OffBodyAlertingFilter offBodyAlertingFilter) {
        this.offBodyAlertingFilter = offBodyAlertingFilter;
    }

    public final void onBatteryStateChange(BatteryChargeStateEvent batteryChargeStateEvent) {
        // Events that repeat the current plug state are ignored, so no redundant disableEffects
        // request is sent.
        if (this.offBodyAlertingFilter.isPlugged != batteryChargeStateEvent.plugged) {
            this.offBodyAlertingFilter.isPlugged = batteryChargeStateEvent.plugged;
            this.offBodyAlertingFilter.updateEnablePhoneCall();
        }
    }
}
