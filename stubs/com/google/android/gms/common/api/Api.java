// Stand-in for the Play services client library's Api: a named API with the builder that makes
// its client and the key that finds that client inside a GoogleApiClient.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;

public final class Api<O extends Api.ApiOptions> {
    /** Options an API is added with. */
    public interface ApiOptions {
        /** For APIs that take no options. */
        final class NoOptions implements ApiOptions {
            public NoOptions() {}
        }

        NoOptions NO_OPTIONS = new NoOptions();
    }

    /** Any client an API runs its calls on. */
    public interface AnyClient {
    }

    /** A client that connects and disconnects with its GoogleApiClient. */
    public interface Client extends AnyClient {
        void connect();

        void disconnect();

        /** Disconnects, giving the reason (for logs); the stand-in disconnects as disconnect() does. */
        default void disconnect(String reason) {
            disconnect();
        }

        boolean isConnected();
    }

    /** Identifies the client of one API inside a GoogleApiClient. */
    public static class ClientKey<C extends AnyClient> {
        public ClientKey() {}
    }

    /** Makes the client of an API. */
    public abstract static class AbstractClientBuilder<T extends Client, O> {
        public AbstractClientBuilder() {}

        public abstract T buildClient(Context context, Looper looper, ClientSettings settings, O options,
                GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                GoogleApiClient.OnConnectionFailedListener connectionFailedListener);
    }

    public final String mName;
    private final AbstractClientBuilder<?, O> clientBuilder;
    private final ClientKey<?> clientKey;

    public <C extends Client> Api(String name, AbstractClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey) {
        this.mName = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    public String getName() {
        return mName;
    }

    public AbstractClientBuilder<?, O> getClientBuilder() {
        return clientBuilder;
    }

    public ClientKey<?> getClientKey() {
        return clientKey;
    }
}
