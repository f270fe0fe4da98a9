/*
 * Holds the settings a GoogleApi is built from: the mapper that turns failed statuses into
 * exceptions, the looper for results, and an account, which this constructor always leaves null.
 */
package com.google.android.gms.common.api;

import android.accounts.Account;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;

public final class GoogleApi$zza {
    /** The default settings: failures become ApiExceptions, results arrive on the main looper. */
    public static final GoogleApi$zza zzaNy = new GoogleApi$zza(new ApiExceptionMapper(), Looper.getMainLooper());
    public final Looper zzaNA;
    public final StatusExceptionMapper zzaNz;
    public final Account account;

    GoogleApi$zza(StatusExceptionMapper statusExceptionMapper, Looper looper) {
        this.zzaNz = statusExceptionMapper;
        this.account = null;
        this.zzaNA = looper;
    }
}
