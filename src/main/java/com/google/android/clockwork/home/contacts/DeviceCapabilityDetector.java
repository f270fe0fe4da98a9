package com.google.android.clockwork.home.contacts;

/**
 * What this device can do to reach a contact: place calls, send SMS itself, hold a Google account.
 */
public interface DeviceCapabilityDetector {
    boolean canStartTelephoneCalls();

    boolean canSendSmsDirectly();

    boolean canHaveGoogleAccount();
}
