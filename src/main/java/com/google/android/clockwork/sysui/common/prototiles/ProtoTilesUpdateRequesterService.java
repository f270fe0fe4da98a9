/*
 * Bound service whose onBind returns one TileUpdateRequesterBinder created with this service, so
 * every binding gets that same object. It also exposes an app context, a ProtoTilesUpdateRequester
 * and a Handler on the main looper as public fields.
 */
package com.google.android.clockwork.sysui.common.prototiles;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.clockwork.prototiles.renderer.ProtoTilesUpdateRequester;

import unnamed.TileUpdateRequesterBinder;
import unnamed.InjectedService3;

public final class ProtoTilesUpdateRequesterService extends InjectedService3 {
    public Context appContext;
    public ProtoTilesUpdateRequester updateRequester;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TileUpdateRequesterBinder binder = new TileUpdateRequesterBinder(this);

    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }
}
