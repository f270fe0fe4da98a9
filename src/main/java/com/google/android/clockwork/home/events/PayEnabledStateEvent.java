package com.google.android.clockwork.home.events;

/**
 * Describes whether FastPay is enabled or not.
 */
public final class PayEnabledStateEvent {
    /**
     * True when FastPay is enabled.
     */
    public final boolean isFastPayEnabled;

    /**
     * Carries the full enabled state, not a toggle request.
     */
    public PayEnabledStateEvent(boolean isFastPayEnabled) {
        this.isFastPayEnabled = isFastPayEnabled;
    }
}
