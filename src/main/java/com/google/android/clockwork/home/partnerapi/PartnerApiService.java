/*
 * Binds clients to a controller obtained from a SingletonProvider named "PartnerApiController",
 * which onCreate builds around this service. onBind casts whatever getInstance returns for this
 * service to IBinder, so it relies on onCreate having run first.
 */
package com.google.android.clockwork.home.partnerapi;

import android.content.Intent;
import android.os.IBinder;

import unnamed.ServiceBase;
import unnamed.ServiceHost;
import unnamed.Provider2;
import unnamed.SingletonProvider;

public final class PartnerApiService extends ServiceBase {
    public Provider2 homeBackend;
    public Provider2 pairingBackend;
    public Provider2 wearBackend;
    private SingletonProvider controller;

    @Override
    public final IBinder onBind(final Intent intent) {
        return (IBinder) this.controller.getInstance(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.controller = new SingletonProvider(new ServiceHost(this), "PartnerApiController");
    }
}
