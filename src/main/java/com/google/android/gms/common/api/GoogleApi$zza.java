package com.google.android.gms.common.api;

import android.accounts.Account;
import android.os.Looper;

import com.google.android.gms.internal.zzbdq;

public final class GoogleApi$zza {
    public static final GoogleApi$zza zzaNy = new zze().zzqM();
    public final Looper zzaNA;
    public final zzbdq zzaNz;
    public final Account account;

    GoogleApi$zza(zzbdq statusExceptionMapper, Looper looper) {
        this.zzaNz = statusExceptionMapper;
        // Settings made by this constructor never carry an account.
        this.account = null;
        this.zzaNA = looper;
    }
}
