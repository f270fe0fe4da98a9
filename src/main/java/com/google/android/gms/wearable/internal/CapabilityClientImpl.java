/*
 * Capability client that registers change listeners for one capability path. The two-argument
 * addListener checks the listener, builds an intent filter for capability-changed events limited
 * to that path, and creates a listener holder on the client's looper. It hands these to the
 * three-argument addListener, which packs the register and unregister steps into
 * RegistrationMethods for the base class.
 */
package com.google.android.gms.wearable.internal;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApi$zza;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.RegistrationMethods;
import com.google.android.gms.common.internal.Asserts;
import com.google.android.gms.wearable.CapabilityClient;

public final class CapabilityClientImpl extends CapabilityClient {
    public CapabilityClientImpl(Context context, GoogleApi$zza googleApiSettings) {
        super(context, googleApiSettings);
    }

    public final void addListener(ListenerHolder listenerHolder, CapabilityClient.OnCapabilityChangedListener onCapabilityChangedListener, IntentFilter[] intentFilterArr) {
        RegistrationMethods.Builder builder = RegistrationMethods.builder();
        builder.holder = listenerHolder;
        builder.register = new CapabilityClientImpl$$ExternalSyntheticLambda1(onCapabilityChangedListener, listenerHolder, intentFilterArr);
        // Unregister receives the same bound listener object that register used as its key, so
        // removal finds the entry.
        builder.unregister = new CapabilityClientImpl$$ExternalSyntheticLambda0(onCapabilityChangedListener);
        builder.methodKey = 24013;
        doRegisterEventListener(builder.build());
    }

    @Override
    public final void addListener$ar$ds$caffd52e_0(CapabilityClient.OnCapabilityChangedListener onCapabilityChangedListener, String str) {
        Asserts.checkNotNull(onCapabilityChangedListener, "listener must not be null");
        IntentFilter wearIntentFilter = UriUtils.wearIntentFilter("com.google.android.gms.wearable.CAPABILITY_CHANGED");
        // Paths are normalized to a leading slash: "foo" becomes "/foo", "/foo" stays, and an
        // empty string becomes "/"; a null path throws NullPointerException here.
        if (!str.startsWith("/")) {
            String valueOf = String.valueOf(str);
            if (valueOf.length() != 0) {
                str = "/".concat(valueOf);
            } else {
                str = new String("/");
            }
        }
        // Type 0 is a literal match, so only this exact path passes the filter.
        wearIntentFilter.addDataPath(str, 0);
        IntentFilter[] intentFilterArr = {wearIntentFilter};
        Looper looper = this.mLooper;
        String listenerTagSuffix = String.valueOf(str);
        // The holder tag becomes "CapabilityListener:" plus the normalized path, for example
        // "CapabilityListener:/foo".
        addListener(ListenerHolders.createListenerHolder(onCapabilityChangedListener, looper, listenerTagSuffix.length() != 0 ? "CapabilityListener:".concat(listenerTagSuffix) : new String("CapabilityListener:")), new CapabilityClientImpl$BoundCapabilityListener(onCapabilityChangedListener, str), intentFilterArr);
    }
}
