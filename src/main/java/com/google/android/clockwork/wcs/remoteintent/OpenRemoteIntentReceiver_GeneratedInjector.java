/*
 * Lets the Hilt component set an OpenRemoteIntentReceiver's injected fields.
 */
package com.google.android.clockwork.wcs.remoteintent;

public interface OpenRemoteIntentReceiver_GeneratedInjector {
    void injectOpenRemoteIntentReceiver(OpenRemoteIntentReceiver p0);
}
