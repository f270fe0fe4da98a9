/*
 * Creates the wifi settings listener, stores it on the initializer and hooks it to the wearable
 * host for "wifi" messages and connection changes. It also registers the listener on the broadcast
 * bus. It then advertises the wifi AP list capability through the process's shared capability
 * setter, with the result delivered to a callback under a 15-second timeout.
 */
package com.google.android.clockwork.wcs.application.init;

import android.content.Context;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.gcore.wearable.DefaultLocalCapabilitySetter;
import com.google.android.clockwork.common.gcore.wearable.DefaultLocalCapabilitySetter$$ExternalSyntheticLambda0;
import com.google.android.clockwork.common.reactive.Completeable;
import com.google.android.clockwork.home.wifi.WifiApListApi;
import com.google.android.clockwork.common.gcore.wearable.component.GmsWrappers;
import com.google.android.clockwork.home.wifi.WifiSettingsListenerV2;
import com.google.android.gms.wearable.internal.CapabilityApiImpl;
import com.google.common.base.Preconditions;

import java.util.concurrent.TimeUnit;

final class LongLivedProcessInitializer$7 extends AbstractCwRunnable {
    final LongLivedProcessInitializer initializer;
    final Context context;

    @Override
    public final void run() {
        LongLivedProcessInitializer longLivedProcessInitializer = this.initializer;
        Context context = this.context;
        // Storing the listener on the initializer before wiring means any initializer code reading
        // wifiSettingsListenerV2 sees the same instance that receives these registrations.
        longLivedProcessInitializer.wifiSettingsListenerV2 = new WifiSettingsListenerV2(context);
        WifiSettingsListenerV2 wifiSettingsListenerV2 = this.initializer.wifiSettingsListenerV2;
        wifiSettingsListenerV2.wearableHost.addMessageListenerForFeature("wifi", wifiSettingsListenerV2);
        wifiSettingsListenerV2.wearableHost.addConnectionListener(wifiSettingsListenerV2);
        // Registration uses the broadcast listener and filter held on the listener object itself.
        wifiSettingsListenerV2.broadcastBus.register(wifiSettingsListenerV2.broadcastListener, wifiSettingsListenerV2.filter);
        // The built listener keeps no capability setter of its own; the process's shared one is used.
        DefaultLocalCapabilitySetter defaultLocalCapabilitySetter = GmsWrappers.INSTANCE.get(context).localCapabilitySetter;
        String str = WifiApListApi.CAPABILITY_SUPPORTED;
        // A null capability name fails here with a NullPointerException, before any request is
        // sent.
        Preconditions.checkNotNull(str);
        // The Completeable goes to the result callback together with the capability name; run()
        // neither waits on it nor keeps a reference.
        Completeable completeable = new Completeable();
        // addLocalCapability returns a pending result, and setResultCallback delivers its outcome
        // asynchronously within 15 seconds, so run() returns without waiting.
        CapabilityApiImpl.addLocalCapability(defaultLocalCapabilitySetter.client, str)
                .setResultCallback(new DefaultLocalCapabilitySetter$$ExternalSyntheticLambda0(str, completeable), 15L, TimeUnit.SECONDS);
    }

    public LongLivedProcessInitializer$7(LongLivedProcessInitializer longLivedProcessInitializer, Context context) {
        super("WifiSettingsListenerV2.init");
        this.initializer = longLivedProcessInitializer;
        this.context = context;
    }
}
