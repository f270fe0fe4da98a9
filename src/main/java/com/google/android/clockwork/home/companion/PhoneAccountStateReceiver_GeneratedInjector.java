/*
 * Declares the single entry point that fills a PhoneAccountStateReceiver's dependencies.
 */
package com.google.android.clockwork.home.companion;

public interface PhoneAccountStateReceiver_GeneratedInjector {
    void injectPhoneAccountStateReceiver(PhoneAccountStateReceiver receiver);
}
