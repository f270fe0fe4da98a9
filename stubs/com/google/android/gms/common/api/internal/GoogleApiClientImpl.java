// Stand-in for the Play services client library's GoogleApiClient implementation: builds one
// client per API, connects them all, and runs calls on the client of their API. Calls queued
// before the connection run once it is made.
package com.google.android.gms.common.api.internal;

import android.accounts.Account;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClientEventManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class GoogleApiClientImpl extends GoogleApiClient {
    public final Context mContext;
    public final Looper mLooper;
    public final GmsClientEventManager mEvents = new GmsClientEventManager();
    private final Handler handler;
    private final Map<Api.ClientKey<?>, Api.Client> clients = new HashMap<>();
    private final List<BaseImplementation.ApiMethodImpl<?, ?>> queued = new ArrayList<>();
    private final Object lock = new Object();
    private boolean connected;
    private boolean connecting;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public GoogleApiClientImpl(Context context, Looper looper, Account account, Map<Api<?>, Object> apis,
            List<ConnectionCallbacks> connectionCallbacks, List<OnConnectionFailedListener> failedListeners) {
        this.mContext = context;
        this.mLooper = looper;
        this.handler = new Handler(looper);
        for (ConnectionCallbacks callbacks : connectionCallbacks) {
            mEvents.registerConnectionCallbacks(callbacks);
        }
        for (OnConnectionFailedListener listener : failedListeners) {
            mEvents.registerConnectionFailedListener(listener);
        }
        ClientSettings settings = new ClientSettings(account, null);
        for (Map.Entry<Api<?>, Object> entry : apis.entrySet()) {
            Api api = entry.getKey();
            Api.Client client = api.getClientBuilder().buildClient(context, looper, settings, entry.getValue(),
                    new ConnectionCallbacks() {
                        @Override
                        public void onConnected(android.os.Bundle hint) {}

                        @Override
                        public void onConnectionSuspended(int cause) {
                            GoogleApiClientImpl.this.onSuspended(cause);
                        }
                    },
                    result -> {});
            clients.put(api.getClientKey(), client);
        }
    }

    /** Connects every client; the result is success when all of them are connected. */
    private ConnectionResult connectClients() {
        synchronized (lock) {
            if (connected) {
                return ConnectionResult.RESULT_SUCCESS;
            }
            connecting = true;
        }
        ConnectionResult outcome = ConnectionResult.RESULT_SUCCESS;
        for (Api.Client client : clients.values()) {
            client.connect();
            // A client counts as failed, with API_UNAVAILABLE, unless it reports connected right
            // after connect() returns, whereas the library waits for each client's own connection
            // result.
            if (!client.isConnected()) {
                outcome = new ConnectionResult(ConnectionResult.API_UNAVAILABLE);
            }
        }
        List<BaseImplementation.ApiMethodImpl<?, ?>> toRun;
        synchronized (lock) {
            connecting = false;
            connected = outcome.isSuccess();
            toRun = connected ? new ArrayList<>(queued) : new ArrayList<>();
            if (connected) {
                queued.clear();
            }
        }
        for (BaseImplementation.ApiMethodImpl<?, ?> call : toRun) {
            runOnClient(call);
        }
        return outcome;
    }

    @Override
    public void connect() {
        // The library's connect returns at once and connects in the background; here every client
        // is connected before this returns, and only the callbacks are posted.
        ConnectionResult outcome = connectClients();
        handler.post(() -> {
            if (outcome.isSuccess()) {
                mEvents.onConnectionSuccess(null);
            } else {
                mEvents.onConnectionFailure(outcome);
            }
        });
    }

    /**
     * The library refuses blockingConnect on the main thread with IllegalStateException; this stub
     * has no such check.
     */
    @Override
    public ConnectionResult blockingConnect() {
        return connectClients();
    }

    /**
     * The timeout is ignored here, whereas the library's blockingConnect gives up once it passes.
     */
    @Override
    public ConnectionResult blockingConnect(long timeout, TimeUnit unit) {
        return connectClients();
    }

    @Override
    public void disconnect() {
        List<BaseImplementation.ApiMethodImpl<?, ?>> toFail;
        synchronized (lock) {
            connected = false;
            toFail = new ArrayList<>(queued);
            queued.clear();
        }
        for (Api.Client client : clients.values()) {
            client.disconnect();
        }
        for (BaseImplementation.ApiMethodImpl<?, ?> call : toFail) {
            call.cancel();
        }
    }

    @Override
    public void reconnect() {
        disconnect();
        connect();
    }

    private void onSuspended(int cause) {
        synchronized (lock) {
            connected = false;
        }
        handler.post(() -> mEvents.onConnectionSuspended(cause));
    }

    @Override
    public boolean isConnected() {
        synchronized (lock) {
            return connected;
        }
    }

    @Override
    public boolean isConnecting() {
        synchronized (lock) {
            return connecting;
        }
    }

    @Override
    public void registerConnectionCallbacks(ConnectionCallbacks callbacks) {
        mEvents.registerConnectionCallbacks(callbacks);
    }

    @Override
    public void unregisterConnectionCallbacks(ConnectionCallbacks callbacks) {
        mEvents.unregisterConnectionCallbacks(callbacks);
    }

    @Override
    public void registerConnectionFailedListener(OnConnectionFailedListener listener) {
        mEvents.registerConnectionFailedListener(listener);
    }

    @Override
    public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) {
        mEvents.unregisterConnectionFailedListener(listener);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public Looper getLooper() {
        return mLooper;
    }

    @Override
    public void dump(String prefix, java.io.FileDescriptor fd, java.io.PrintWriter writer, String[] args) {
        synchronized (lock) {
            writer.append(prefix).append("mContext=").println(mContext);
            writer.append(prefix).append("connected=").append(String.valueOf(connected))
                    .append(" connecting=").append(String.valueOf(connecting))
                    .append(" queued=").println(queued.size());
            for (Map.Entry<Api.ClientKey<?>, Api.Client> entry : clients.entrySet()) {
                writer.append(prefix).append("client ").append(String.valueOf(entry.getValue()))
                        .append(" connected=").println(entry.getValue().isConnected());
            }
        }
    }

    /** The client built for the API with the given key, or null when the API was not added. */
    public Api.Client getClient(Api.ClientKey<?> key) {
        return clients.get(key);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void runOnClient(BaseImplementation.ApiMethodImpl call) {
        Api.Client client = clients.get(call.getClientKey());
        // Where the library throws IllegalArgumentException for an API the client was not built
        // with, this stub fails the call with DEVELOPER_ERROR.
        if (client == null) {
            call.setFailedResult(new Status(CommonStatusCodes.DEVELOPER_ERROR,
                    "GoogleApiClient is not configured to use " + call.getApi().getName()));
            return;
        }
        call.run(client);
    }

    @Override
    public <A extends Api.AnyClient, R extends Result, T extends BaseImplementation.ApiMethodImpl<R, A>> T enqueue(T call) {
        synchronized (lock) {
            if (!connected) {
                queued.add(call);
                return call;
            }
        }
        runOnClient(call);
        return call;
    }

    @Override
    public <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T execute(T call) {
        // The library throws IllegalStateException when execute is called before connecting; this
        // stub fails the call with API_NOT_CONNECTED instead.
        if (!isConnected()) {
            call.setFailedResult(new Status(CommonStatusCodes.API_NOT_CONNECTED));
            return call;
        }
        runOnClient(call);
        return call;
    }
}
