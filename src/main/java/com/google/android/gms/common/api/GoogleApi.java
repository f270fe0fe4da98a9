/*
 * Wraps one Api for calls through the process-wide GoogleApiManager. The constructors check their
 * inputs, keep the application context, build an ApiKey from the api and options, create a client
 * for this API alone and take a fresh id from the manager's counter. The looper, exception mapper
 * and account all come from the settings object. Calls are then handed to the manager with that
 * client: doNonListenerCall passes an ApiMethodImpl straight through, doRead and doWrite both go
 * through zza, and listener registration and removal pass the api's client key and the mapper.
 */
package com.google.android.gms.common.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.GoogleApiClientImpl;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RegistrationMethods;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;

public class GoogleApi {
    public final ApiKey zzaNu;
    public final GoogleApiManager zzaNx;
    public final int mId;
    public final Context mContext;
    public final Account zzahU;
    public final Api zzaKv;
    public final StatusExceptionMapper zzaNw;
    public final Looper zzrZ;
    public final GoogleApiClient mWrapper;
    public final Api.ApiOptions zzaNt;
    /** The attribution tag of the context the client was made with, sent with location calls. */
    public final String mAttributionTag;

    @Deprecated
    public GoogleApi(Context context, Api api, StatusExceptionMapper statusExceptionMapper) {
        // Goes through the three-argument settings constructor, so options end up null.
        this(context, api, settingsFor(statusExceptionMapper));
    }

    public GoogleApi(Context context, Api api, Api.ApiOptions options, StatusExceptionMapper statusExceptionMapper) {
        this(context, api, options, settingsFor(statusExceptionMapper));
    }

    // Builds the settings for the given mapper (on the main looper) before delegating to the main
    // constructor.
    private static GoogleApi$zza settingsFor(StatusExceptionMapper statusExceptionMapper) {
        // A null mapper fails here, before any other argument is checked.
        Preconditions.checkNotNull(statusExceptionMapper, "StatusExceptionMapper must not be null.");
        return new GoogleApi$zza(statusExceptionMapper, Looper.getMainLooper());
    }

    public GoogleApi(Context context, Api api, GoogleApi$zza settings) {
        this(context, api, null, settings);
    }

    public GoogleApi(Context context, Api api, Api.ApiOptions options, GoogleApi$zza settings) {
        Preconditions.checkNotNull((Object) context, "Null context is not permitted.");
        Preconditions.checkNotNull((Object) api, "Api must not be null.");
        Preconditions.checkNotNull((Object) settings, "Settings must not be null; use Settings.DEFAULT_SETTINGS instead.");
        // Only the application context is stored, but the attribution tag is read from the context
        // as passed.
        this.mContext = context.getApplicationContext();
        this.mAttributionTag = context.getAttributionTag();
        this.zzaKv = api;
        this.zzaNt = options;
        this.zzrZ = settings.zzaNA;
        this.zzaNu = new ApiKey(this.zzaKv, this.zzaNt);
        // The client of this API alone; the manager connects it before each call.
        this.mWrapper = new GoogleApiClientImpl(this.mContext, this.zzrZ, settings.account,
                Collections.singletonMap(api, (Object) options), Collections.emptyList(), Collections.emptyList());
        this.zzaNx = GoogleApiManager.getInstance(this.mContext);
        // Each instance takes the manager's next id, so ids grow by one for every GoogleApi built
        // in the process.
        this.mId = this.zzaNx.nextApiId.getAndIncrement();
        this.zzaNw = settings.zzaNz;
        this.zzahU = settings.account;
    }

    public final BaseImplementation.ApiMethodImpl doNonListenerCall(int type, BaseImplementation.ApiMethodImpl apiMethod) {
        // The same object is returned so the caller can wait on it.
        this.zzaNx.execute((GoogleApiClientImpl) this.mWrapper, apiMethod);
        return apiMethod;
    }

    /**
     * doRead and doWrite are identical; both run the call through zza.
     */
    public final Task doRead(TaskApiCall apiCall) {
        return zza(apiCall);
    }

    public final Task doWrite(TaskApiCall apiCall) {
        return zza(apiCall);
    }

    public final Task doRegisterEventListener(RegistrationMethods registrationMethods) {
        // The mapper goes with the registration, so a failed registration reaches the task through
        // it.
        return this.zzaNx.register((GoogleApiClientImpl) this.mWrapper, this.zzaKv.getClientKey(), registrationMethods, this.zzaNw);
    }

    /** The task gives false when no listener is registered under the key. */
    public final Task doUnregisterEventListener(ListenerHolder.ListenerKey listenerKey, int methodKey) {
        return this.zzaNx.unregister((GoogleApiClientImpl) this.mWrapper, this.zzaKv.getClientKey(), listenerKey, this.zzaNw);
    }

    /**
     * The manager completes the returned task by resolving this TaskCompletionSource; the caller
     * holds only the task side.
     */
    public final Task zza(TaskApiCall apiCall) {
        TaskCompletionSource task = new TaskCompletionSource();
        this.zzaNx.execute((GoogleApiClientImpl) this.mWrapper, this.zzaKv.getClientKey(), apiCall, task, this.zzaNw);
        return task.getTask();
    }
}
