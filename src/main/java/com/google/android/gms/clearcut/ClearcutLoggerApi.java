/*
 * Binds a Context and an Api to an object that hands calls, tasks and listener registrations to a
 * shared zzbp by posting messages on its Handler. The caller does not run them itself. The
 * constructor keeps the application context, fetches the zzbp through zzbp.zzcj, takes an id from
 * that object's counter and then posts itself with message code 7. Each dispatch method wraps its
 * argument, reads the current zzgrn value and sends a zzcy carrying this instance. The work then
 * runs later on the handler's looper, while the caller gets back the call object or a Task at
 * once.
 */
package com.google.android.gms.clearcut;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.ArraySet;

import com.google.android.gms.auth.api.accountactivationstate.AccountActivationStateApi;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Api$zze;
import com.google.android.gms.common.api.GoogleApi$zza;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.zzbp;
import com.google.android.gms.common.api.internal.zzbr;
import com.google.android.gms.common.api.internal.zzbz;
import com.google.android.gms.common.api.internal.zzc;
import com.google.android.gms.common.api.internal.zzcn;
import com.google.android.gms.common.api.internal.zzcr;
import com.google.android.gms.common.api.internal.zzcy;
import com.google.android.gms.common.api.internal.zzcz;
import com.google.android.gms.common.api.internal.zzda;
import com.google.android.gms.common.api.internal.zzdf;
import com.google.android.gms.common.api.internal.zzdj;
import com.google.android.gms.common.api.internal.zzdo;
import com.google.android.gms.common.api.internal.zzdy;
import com.google.android.gms.common.api.internal.zze;
import com.google.android.gms.common.api.internal.zzh;
import com.google.android.gms.common.api.internal.zzm;
import com.google.android.gms.common.internal.zzr;
import com.google.android.gms.common.internal.zzs;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.internal.zzan;
import com.google.android.gms.location.zzv;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.Set;

public class ClearcutLoggerApi
{
    public final Context mContext;
    /**
     * Unique only among instances that share the same zzgkt counter.
     */
    public final int mId;
    public final Api zzget;
    /**
     * Set to null in the main constructor and never reassigned, so zzh is always built with null
     * options.
     */
    private final Api.ApiOptions zzgkp;
    public final zzdj zzgks;
    public final zzbp zzgkt;
    public final zzh zzgkq;
    public final Looper zzald;
    public final GoogleApiClient zzgkr;
    
    /**
     * Calls zzakm on apiCall before queuing it, wraps it with type in a zzc and posts it with code
     * 4; the same apiCall is returned at once, before the handler has run it.
     */
    public final zzm zza(int type, zzm apiCall)
    {
        apiCall.zzakm();
        zzbp clientManager = this.zzgkt;
        zzc call = new zzc(type, apiCall);
        Handler handler = clientManager.mHandler;
        handler.sendMessage(handler.obtainMessage(4, new zzcy(call, clientManager.zzgrn.get(), this)));
        return apiCall;
    }
    
    /**
     * Returns the Task of a new TaskCompletionSource that nothing here completes; the zze posted
     * with code 4 holds that source together with zzgks, so the result comes from the queued work.
     */
    public final Task zza(zzdo operation)
    {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        zzbp clientManager = this.zzgkt;
        zzdj statusExceptionMapper = this.zzgks;
        clientManager.mHandler.sendMessage(clientManager.mHandler.obtainMessage(4, new zzcy(new zze(operation, taskCompletionSource, statusExceptionMapper), clientManager.zzgrn.get(), this)));
        return taskCompletionSource.zzozl;
    }
    
    /**
     * Both objects and their holders must be present, and both must refer to equal holders, before
     * they are paired in a zzda and posted with code 8 rather than 4.
     */
    public final Task zza(zzcz registration, zzdy unregistration)
    {
        AccountActivationStateApi.checkNotNull(registration);
        AccountActivationStateApi.checkNotNull(unregistration);
        AccountActivationStateApi.checkNotNull(registration.zzerc.zzgsu, "Listener has already been released.");
        AccountActivationStateApi.checkNotNull(unregistration.zzgsu, "Listener has already been released.");
        // equals is called on the registration's holder, so the two sides must match by that
        // holder's equals, not merely both be non-null.
        AccountActivationStateApi.checkArgument(registration.zzerc.zzgsu.equals(unregistration.zzgsu), "Listener registration and unregistration methods must be constructed with the same ListenerHolder.");
        zzbp clientManager = this.zzgkt;
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        com.google.android.gms.common.api.internal.zzd call = new com.google.android.gms.common.api.internal.zzd(new zzda(registration, unregistration), taskCompletionSource);
        clientManager.mHandler.sendMessage(clientManager.mHandler.obtainMessage(8, new zzcy(call, clientManager.zzgrn.get(), this)));
        return taskCompletionSource.zzozl;
    }
    
    /**
     * Binds listener to zzald, the looper taken from the settings passed to the constructor.
     */
    public final zzcn zza(Object listener, String listenerType)
    {
        return zzcr.zzb(listener, this.zzald, listenerType);
    }
    
    /**
     * Builds client settings from zzajs, stamps them with the package name and context class name,
     * then asks zzget.zzajj() for a client; callbacks fills two argument slots.
     */
    public Api$zze zza(Looper looper, zzbr callbacks)
    {
        zzs builder = zzajs();
        builder.zzeam = mContext.getPackageName();
        // mContext is the application context, so this records that object's class name, not the
        // Context handed to the constructor.
        builder.zzgld = mContext.getClass().getName();
        zzr clientSettings = builder.zzaon();
        return zzget.zzajj().zza(mContext, looper, clientSettings, null, callbacks, callbacks);
    }
    
    /**
     * Starts a fresh zzs with zzedl null; adding the empty set leaves zzgyq empty, and the null
     * check keeps any set the zzs constructor already made.
     */
    private final zzs zzajs()
    {
        zzs builder = new zzs();
        builder.zzedl = null;
        Set e = Collections.emptySet();
        if (builder.zzgyq == null)
        {
            builder.zzgyq = new ArraySet();
        }
        builder.zzgyq.addAll(e);
        return builder;
    }
    
    /**
     * Uses the same base settings as zza(Looper, zzbr) but without the package or class name.
     */
    public zzdf zza(Context context, Handler handler)
    {
        return new zzdf(context, handler, zzajs().zzaon());
    }
    
    /**
     * Reached only through zzce; binds ClearcutLogger.API with a new zzdj.
     */
    private ClearcutLoggerApi(Context context)
    {
        this(context, ClearcutLogger.API, new zzdj());
    }
    
    public static ClearcutLoggerApi zzce(Context context)
    {
        return new ClearcutLoggerApi(context);
    }
    
    /**
     * The char parameter only selects this overload and is ignored; the result matches the byte
     * overload.
     */
    public ClearcutLoggerApi(Context context, char c)
    {
        this(context, LocationServices.API, new zzdj());
    }
    
    public ClearcutLoggerApi(Context context, byte b)
    {
        this(context, LocationServices.API, new zzdj());
    }
    
    /**
     * Wraps taskCompletionSource in a zzv returned as a zzan; it reads no instance state.
     */
    public static zzan zza$51666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFDHNM6OBKD5NMSBQ6ELPMAP2CDTHM2T39DTN50SJFEPKM8PBI8DM6IPBEEGTKOORFDKNMERRFCTM6ABR1DPI74RR9CGNMERBJ5TQ62SRBECNL8OBJDD1MURBGDHIN8QBFDP9MUTBICDIJMAACCDNMQBR7DTNMER355TGMSP3IDTKM8BR7DLPIUR3FCDGN8QBFDONMIRJKCLP6SOBC5TT7KOBE7C______0$51666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFCDNMQRBFDONM2S395T3MURR7DHIK2S397D666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFEHGN6QRJ5TA62SRB8DNMQS3CCLQ6IRREADNNASJ3CKTIIJ33DTMIUPRFDTJMOP9FC5N68SJFD5I2UPRDECNMORR3C5Q6IRRE5TKMST35E9N62R1FF9T62RHR0$51666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFCDM6AOBICDQN8BQ3DHIM2SJ3ELQ4ORR7CTIN4GBGD4TKOORFDKNMERRFCTM6ABR1DPI74RR9CGNMERBJ5TQ62SRBECNL8OBJDD1MURBGDHIN8QBFDP9MUTBICDIJMAACCDNMQBR7DTNMER355TGMSP3IDTKM8BR7DLPIUR3FCDGN8QBFDONMIRJKCLP6SOBC5TT7KOBE7C______0(TaskCompletionSource taskCompletionSource)
    {
        return new zzv(taskCompletionSource);
    }
    
    @Deprecated
    private ClearcutLoggerApi(Context context, Api api, zzdj statusExceptionMapper)
    {
        // Turns the mapper into settings through buildSettings, then runs the main constructor.
        this(context, api, buildSettings(statusExceptionMapper));
    }
    
    // Settings that carry the given status exception mapper.
    private static GoogleApi$zza buildSettings(zzdj statusExceptionMapper)
    {
        com.google.android.gms.common.api.zzd builder = new com.google.android.gms.common.api.zzd();
        AccountActivationStateApi.checkNotNull(statusExceptionMapper, "StatusExceptionMapper must not be null.");
        builder.zzgks = statusExceptionMapper;
        return builder.zzajt();
    }

    public ClearcutLoggerApi(Context context, Api api, GoogleApi$zza settings)
    {
        AccountActivationStateApi.checkNotNull(context, "Null context is not permitted.");
        AccountActivationStateApi.checkNotNull(api, "Api must not be null.");
        AccountActivationStateApi.checkNotNull(settings, "Settings must not be null; use Settings.DEFAULT_SETTINGS instead.");
        // Only the application context is kept, and zzbp.zzcj reads it below, so this assignment
        // must come first.
        mContext = context.getApplicationContext();
        this.zzget = api;
        this.zzgkp = null;
        zzald = settings.zzgkw;
        zzgkq = new zzh(this.zzget, this.zzgkp);
        // zzbz receives this while construction is still under way: after zzgkq is set but before
        // zzgkt and mId.
        zzgkr = new zzbz(this);
        zzgkt = zzbp.zzcj(mContext);
        // Needs zzgkt set first; getAndIncrement returns the old value, so a counter at 3 gives
        // this instance 3 and leaves 4 for the next one.
        mId = zzgkt.zzgrm.getAndIncrement();
        zzgks = settings.zzgkv;
        Handler handler = zzgkt.mHandler;
        // Posted last with code 7, so every final field is assigned before the handler thread sees
        // this instance.
        handler.sendMessage(handler.obtainMessage(7, this));
    }
}
