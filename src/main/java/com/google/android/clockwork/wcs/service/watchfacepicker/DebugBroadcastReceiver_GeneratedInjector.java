/*
 * Injector interface that fills in a DebugBroadcastReceiver's dependency fields.
 */
package com.google.android.clockwork.wcs.service.watchfacepicker;

public interface DebugBroadcastReceiver_GeneratedInjector {
    void injectDebugBroadcastReceiver(DebugBroadcastReceiver debugBroadcastReceiver);
}
