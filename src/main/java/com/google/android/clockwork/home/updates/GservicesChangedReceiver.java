package com.google.android.clockwork.home.updates;

import android.content.Context;
import android.content.Intent;

import dagger.Lazy;

import unnamed.HomeUpdateNotifController;
import unnamed.InjectingGservicesReceiver;
import unnamed.Shim;

/**
 * The gservices change receiver: InjectingGservicesReceiver injects it on its first broadcast and
 * AppComponent.injectGservicesChangedReceiver sets its shared dependency lazily.
 */
public class GservicesChangedReceiver extends InjectingGservicesReceiver {
    public Lazy lazySharedDependency;

    /** A Gservices change may carry a new launcher release: the update check runs again. */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        ((Shim) lazySharedDependency.get()).startServiceSafely(context,
                HomeUpdateNotifController.buildUpdateNotifIntent(context));
    }
}
