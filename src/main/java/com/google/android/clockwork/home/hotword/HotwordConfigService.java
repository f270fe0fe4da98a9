package com.google.android.clockwork.home.hotword;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.BooleanToggle;
import unnamed.HotwordConfigBinder;
import unnamed.HotwordConfigImpl;
import unnamed.SignatureChecker;

/**
 * Exposes hotword configuration through a binder. A new binder is created for every bind.
 */
public class HotwordConfigService extends Service {
    public BooleanToggle hotwordHelper;

    @Override
    public final IBinder onBind(Intent intent) {
        return new HotwordConfigBinder(this, 4);
    }

    @Override
    public final void onCreate() {
        this.hotwordHelper = HotwordConfigImpl.getInstance(getApplicationContext());
    }

    /**
     * Only forwards the id to the SignatureChecker instance. The helper set in onCreate is not
     * used here.
     */
    public final void dispatchHotwordEvent(int eventId) {
        SignatureChecker.getInstance(this).handleEvent(eventId);
    }
}
