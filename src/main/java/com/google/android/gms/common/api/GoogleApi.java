package com.google.android.gms.common.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.clearcut.ClearcutLogger$TimeZoneOffsetProvider;
import com.google.android.gms.internal.zzazl;
import com.google.android.gms.internal.zzazn;
import com.google.android.gms.internal.zzazq;
import com.google.android.gms.internal.zzazv;
import com.google.android.gms.internal.zzbby;
import com.google.android.gms.internal.zzbcg;
import com.google.android.gms.internal.zzbdf;
import com.google.android.gms.internal.zzbdq;
import com.google.android.gms.internal.zzbdv;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.internal.zzht;

public class GoogleApi {
    public final zzazq zzaNu;
    public final zzbby zzaNx;
    public final int mId;
    public final Context mContext;
    public final Account zzahU;
    public final Api zzaKv;
    public final zzbdq zzaNw;
    public final Looper zzrZ;
    public final GoogleApiClient zzaNv;
    public final Api.ApiOptions zzaNt;

    @Deprecated
    public GoogleApi(Context context, Api api, zzbdq statusExceptionMapper) {
        // The mapper is checked before settings are built from it.
        this(context, api, settingsFor(statusExceptionMapper));
    }

    // Builds the settings for the given mapper before delegating to the main constructor.
    private static GoogleApi$zza settingsFor(zzbdq statusExceptionMapper) {
        zze builder = new zze();
        ClearcutLogger$TimeZoneOffsetProvider.zzb(statusExceptionMapper, "StatusExceptionMapper must not be null.");
        builder.zzaNw = statusExceptionMapper;
        return builder.zzqM();
    }

    public GoogleApi(Context context, Api api, GoogleApi$zza settings) {
        ClearcutLogger$TimeZoneOffsetProvider.zzb((Object) context, "Null context is not permitted.");
        ClearcutLogger$TimeZoneOffsetProvider.zzb((Object) api, "Api must not be null.");
        ClearcutLogger$TimeZoneOffsetProvider.zzb((Object) settings, "Settings must not be null; use Settings.DEFAULT_SETTINGS instead.");
        // Holds the application context rather than the caller's context, so a short-lived context
        // is not retained.
        this.mContext = context.getApplicationContext();
        this.zzaKv = api;
        this.zzaNt = null;
        this.zzrZ = settings.zzaNA;
        // zzaNt is null at this point, so zzaNu is built without options.
        this.zzaNu = new zzazq(this.zzaKv, this.zzaNt);
        this.zzaNv = new zzbcg(this);
        this.zzaNx = zzbby.zzaD(this.mContext);
        // Each instance takes the next value from the shared counter in zzaNx.
        this.mId = this.zzaNx.zzaQP.getAndIncrement();
        this.zzaNw = settings.zzaNz;
        this.zzahU = settings.account;
        zzbby manager = this.zzaNx;
        // Posted last, so every field is already set when the handler receives this instance.
        manager.mHandler.sendMessage(manager.mHandler.obtainMessage(7, this));
    }

    public final zzazv zza(int type, zzazv apiMethod) {
        // Runs before the call is queued, and the same object is returned so the caller can wait
        // on it.
        apiMethod.zzrf();
        zzbby manager = this.zzaNx;
        zzazl call = new zzazl(type, apiMethod);
        manager.mHandler.sendMessage(manager.mHandler.obtainMessage(4, new zzbdf(call, manager.zzaQQ.get(), this)));
        return apiMethod;
    }

    /**
     * The returned task completes later, after the handler runs the call; failures go through
     * zzaNw.
     */
    public final Task zza(zzbdv apiCall) {
        zzht task = new zzht();
        zzbby manager = this.zzaNx;
        zzbdq mapper = this.zzaNw;
        zzazn call = new zzazn(apiCall, task, mapper);
        manager.mHandler.sendMessage(manager.mHandler.obtainMessage(4, new zzbdf(call, manager.zzaQQ.get(), this)));
        return task.zzcJa;
    }
}
