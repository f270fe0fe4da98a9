// Stand-in for the Play services client library's GoogleApiManager: the process-wide runner of the
// calls of GoogleApi instances. Calls run in order on one background thread; before each, the
// instance's client is connected. A task call that cannot reach a connected client fails through
// the instance's StatusExceptionMapper. Registered listeners are kept by their key until removed.
package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class GoogleApiManager {
    /** Guards the creation of the one instance. */
    public static final Object lock = new Object();
    public static GoogleApiManager instance;

    /** Hands out the ids of GoogleApi instances. */
    public final AtomicInteger nextApiId = new AtomicInteger();
    public final Handler mHandler;
    /** Judges whether Play services are available to connect to. */
    public final GoogleApiAvailability availability;
    private final Map<ListenerHolder.ListenerKey<?>, RegistrationMethods<?, ?>> registrations =
            new ConcurrentHashMap<>();

    public GoogleApiManager(Context context, Looper looper, GoogleApiAvailability availability) {
        this.mHandler = new Handler(looper);
        this.availability = availability;
    }

    /** Starts the background thread the calls run on and gives its looper. */
    public static Looper startHandlerThread() {
        HandlerThread thread = new HandlerThread("GoogleApiHandler", android.os.Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        return thread.getLooper();
    }

    public static GoogleApiManager getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new GoogleApiManager(context.getApplicationContext(), startHandlerThread(),
                        GoogleApiAvailability.getInstance());
            }
            return instance;
        }
    }

    /** Runs a call that reports into its own pending result; it fails when the client cannot connect. */
    public void execute(GoogleApiClientImpl client, BaseImplementation.ApiMethodImpl<?, ?> call) {
        mHandler.post(() -> {
            ConnectionResult connection = client.blockingConnect();
            if (!connection.isSuccess()) {
                call.setFailedResult(new Status(CommonStatusCodes.API_NOT_CONNECTED, connection.getErrorMessage()));
                return;
            }
            client.enqueue(call);
        });
    }

    /** Runs a task call on the client of the given API. */
    public <A extends Api.AnyClient, R> void execute(GoogleApiClientImpl client, Api.ClientKey<?> clientKey,
            TaskApiCall<A, R> call, TaskCompletionSource<R> task, StatusExceptionMapper mapper) {
        mHandler.post(() -> run(client, clientKey, mapper, task, (A connected) -> call.doExecute(connected, task)));
    }

    /** Registers a listener: runs its register call and keeps it for a later unregister. */
    public <A extends Api.AnyClient, L> Task<Void> register(GoogleApiClientImpl client, Api.ClientKey<?> clientKey,
            RegistrationMethods<A, L> methods, StatusExceptionMapper mapper) {
        TaskCompletionSource<Void> task = new TaskCompletionSource<>();
        registrations.put(methods.holder.getListenerKey(), methods);
        mHandler.post(() -> run(client, clientKey, mapper, task, (A connected) -> methods.register.accept(connected, task)));
        return task.getTask();
    }

    /** Unregisters a listener; the task gives false when no listener was registered under the key. */
    @SuppressWarnings("unchecked")
    public <A extends Api.AnyClient> Task<Boolean> unregister(GoogleApiClientImpl client, Api.ClientKey<?> clientKey,
            ListenerHolder.ListenerKey<?> key, StatusExceptionMapper mapper) {
        TaskCompletionSource<Boolean> task = new TaskCompletionSource<>();
        RegistrationMethods<A, ?> methods = (RegistrationMethods<A, ?>) registrations.remove(key);
        if (methods == null) {
            task.setResult(Boolean.FALSE);
            return task.getTask();
        }
        mHandler.post(() -> {
            run(client, clientKey, mapper, task, (A connected) -> methods.unregister.accept(connected, task));
            methods.holder.clear();
        });
        return task.getTask();
    }

    private interface ClientCall<A> {
        void accept(A client) throws RemoteException;
    }

    @SuppressWarnings("unchecked")
    private static <A extends Api.AnyClient> void run(GoogleApiClientImpl client, Api.ClientKey<?> clientKey,
            StatusExceptionMapper mapper, TaskCompletionSource<?> task, ClientCall<A> call) {
        ConnectionResult connection = client.blockingConnect();
        if (!connection.isSuccess()) {
            task.trySetException(mapper.getException(new Status(CommonStatusCodes.API_NOT_CONNECTED, connection.getErrorMessage())));
            return;
        }
        Api.Client apiClient = client.getClient(clientKey);
        if (apiClient == null) {
            task.trySetException(mapper.getException(new Status(CommonStatusCodes.DEVELOPER_ERROR)));
            return;
        }
        try {
            call.accept((A) apiClient);
        } catch (RemoteException | RuntimeException e) {
            task.trySetException(mapper.getException(new Status(CommonStatusCodes.INTERNAL_ERROR, e.getLocalizedMessage())));
        }
    }
}
