/*
 * Lets the Hilt component set an OpenRemotePlayStoreReceiver's injected fields.
 */
package com.google.android.clockwork.wcs.remoteintent;

public interface OpenRemotePlayStoreReceiver_GeneratedInjector {
    void injectOpenRemotePlayStoreReceiver(OpenRemotePlayStoreReceiver p0);
}
