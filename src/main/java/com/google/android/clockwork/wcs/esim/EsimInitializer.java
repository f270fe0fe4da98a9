/*
 * Holds the app context and a dagger Lazy EsimManager, deferring the manager's creation until get
 * is called.
 */
package com.google.android.clockwork.wcs.esim;

import android.content.Context;

import dagger.Lazy;

public final class EsimInitializer {
    public final Context appContext;
    public final Lazy<EsimManager> esimManager;

    public EsimInitializer(Context appContext, Lazy eSimManager) {
        this.appContext = appContext;
        this.esimManager = eSimManager;
    }
}
