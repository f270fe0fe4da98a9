package com.google.android.clockwork.home.hotword;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.BooleanToggle;
import unnamed.HotwordConfigBinder;
import unnamed.HotwordConfigImpl;
import com.google.android.gms.common.GoogleSignatureVerifier;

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
     * Throws SecurityException unless the calling uid is Google-signed. The helper set in onCreate is
     * not used here.
     */
    public final void dispatchHotwordEvent(int eventId) {
        GoogleSignatureVerifier.getInstance(this).enforceUid(eventId);
    }
}
