package com.google.android.clockwork.wcs.complications.infoservice;

import android.content.Intent;
import android.os.IBinder;

import unnamed.ComponentProvider;
import com.google.android.clockwork.wcs.service.wcsinfo.WcsInfoService;

/** Returns the binder supplied by the injected provider. */
public class ProviderInfoService extends WcsInfoService {

    public ComponentProvider componentProvider;

    /**
     * Every bind returns whatever componentProvider supplies, whatever the bind intent.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        return (IBinder) componentProvider.get();
    }
}
