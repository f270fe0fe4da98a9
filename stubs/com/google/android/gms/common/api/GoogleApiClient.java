// Stand-in for the Play services client library's GoogleApiClient: holds the clients of the APIs
// it was built with, connects them and runs API calls (enqueue / execute) on them.
// GoogleApiClientImpl does the work.
package com.google.android.gms.common.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.GoogleApiClientImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class GoogleApiClient {
    /** Every client built so far, weakly held; dumps lock it while they walk it. */
    public static final Set<GoogleApiClient> ALL_CLIENTS = Collections.newSetFromMap(new WeakHashMap<GoogleApiClient, Boolean>());

    /** Told when the client connects or loses its connection. */
    public interface ConnectionCallbacks {
        int CAUSE_SERVICE_DISCONNECTED = 1;
        int CAUSE_NETWORK_LOST = 2;

        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    /** Told when connecting fails. */
    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    /** Collects the APIs, account and listeners of a new client. */
    public static final class Builder {
        private final Context context;
        private final Map<Api<?>, Object> apis = new LinkedHashMap<>();
        private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
        private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();
        private Looper looper;
        private Account account;

        public Builder(Context context) {
            this.context = context;
            this.looper = context.getMainLooper();
        }

        public Builder addApi(Api<? extends Api.ApiOptions.NoOptions> api) {
            apis.put(api, null);
            return this;
        }

        public <O extends Api.ApiOptions> Builder addApi(Api<O> api, O options) {
            apis.put(api, options);
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            connectionCallbacks.add(callbacks);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListeners.add(listener);
            return this;
        }

        public Builder setAccountName(String accountName) {
            this.account = accountName == null ? null : new Account(accountName, "com.google");
            return this;
        }

        public Builder setHandler(Handler handler) {
            this.looper = handler.getLooper();
            return this;
        }

        public GoogleApiClient build() {
            GoogleApiClient client = new GoogleApiClientImpl(context, looper, account, apis, connectionCallbacks, failedListeners);
            synchronized (ALL_CLIENTS) {
                ALL_CLIENTS.add(client);
            }
            return client;
        }
    }

    public abstract void connect();

    public abstract ConnectionResult blockingConnect();

    public abstract ConnectionResult blockingConnect(long timeout, TimeUnit unit);

    public abstract void disconnect();

    public abstract void reconnect();

    public abstract boolean isConnected();

    public abstract boolean isConnecting();

    public abstract void registerConnectionCallbacks(ConnectionCallbacks callbacks);

    public abstract void unregisterConnectionCallbacks(ConnectionCallbacks callbacks);

    public abstract void registerConnectionFailedListener(OnConnectionFailedListener listener);

    public abstract void unregisterConnectionFailedListener(OnConnectionFailedListener listener);

    public abstract Context getContext();

    public abstract Looper getLooper();

    /** Writes the client's state for a dump, each line after the prefix. */
    public abstract void dump(String prefix, java.io.FileDescriptor fd, java.io.PrintWriter writer, String[] args);

    /** Queues the call; it runs once the client is connected. */
    public abstract <A extends Api.AnyClient, R extends Result, T extends BaseImplementation.ApiMethodImpl<R, A>> T enqueue(T call);

    /** Runs the call now; it fails when the client is not connected. */
    public abstract <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T execute(T call);
}
