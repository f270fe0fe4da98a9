/*
 * Keeps one process-wide holder for Google API clients that use the Wearable API, and keeps those
 * clients connected. initializeInner builds the holder once through INSTANCE and registers two
 * broadcast listeners. One reconnects any tracked client that is not connected. The other reacts
 * when the Google Play services package is replaced. Both can set an alarm that fires
 * clientConnectIntent a minute later, which brings control back to the reconnect listener. Every
 * client made by createClient is tracked in clients, which is guarded by locking the list itself.
 * Listener registration needs hasWearableListenerService and forwards to ListenerDispatcher under
 * its lock.
 */
package com.google.android.clockwork.host;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.common.os.BuildUtils;
import com.google.android.clockwork.common.suppliers.InitializableSupplier;
import com.google.android.clockwork.utils.BroadcastBus;
import com.google.android.clockwork.utils.BroadcastBus$BroadcastListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/** Static accessor for Wearable API client instances. */
public final class WearableHost {
    /**
     * Splits paths in getFeatureFromPath; the separator is a literal slash, so no regex escaping
     * is involved.
     */
    public static final Pattern SLASH_PATTERN = Pattern.compile("/");
    /**
     * Delay before a scheduled connect check fires: one minute, which is 60000 ms added to
     * elapsedRealtime.
     */
    public static final long CLIENT_CONNECT_DELAY_MS = TimeUnit.MINUTES.toMillis(1);
    /**
     * Used by consumeUnchecked: it ignores the status entirely and only frees results that hold
     * resources, because they implement Releasable.
     */
    private static final ResultCallback EMPTY_CALLBACK = new ResultCallback() {
        @Override
        public final void onResult(Result result) {
            if (result instanceof Releasable) {
                ((Releasable) result).release();
            }
        }
    };
    /**
     * Holds the single host; initializeInner fills it through initIfNeeded, and getInstance plus
     * every static accessor below read it.
     */
    public static final InitializableSupplier INSTANCE = new InitializableSupplier();
    /**
     * Decides whether a shared client is built and whether feature listeners may be registered;
     * both public initializers pass true.
     */
    private final boolean hasWearableListenerService;
    /**
     * When true, no connect-check alarm is ever scheduled, and shared clients are plain default
     * clients without failure or connection callbacks.
     */
    public final boolean noGms;
    /**
     * Lazily filled by getLegacySharedClient, only in hosts without the listener service.
     */
    private InitializableSupplier legacySharedClient = new InitializableSupplier();
    /**
     * Every client built by createClient, the shared one included; all reads and writes
     * synchronize on this list so the reconnect loop sees a stable view.
     */
    public final List clients = new ArrayList();
    public final Context context;
    /**
     * Broadcast that the alarms fire; its action is the one the reconnect listener filters on, so
     * each alarm re-runs that listener.
     */
    public final PendingIntent clientConnectIntent;
    public final BroadcastBus broadcastBus;
    public final ListenerDispatcher listenerDispatcher;
    /**
     * Null when the host has no listener service; returnClient refuses to remove this client.
     */
    private final GoogleApiClient sharedClient;

    /**
     * Reads INSTANCE without a context, so it depends on an earlier initialize call having filled
     * it.
     */
    @Deprecated
    public static WearableHost getInstance() {
        return (WearableHost) INSTANCE.get();
    }

    public static WearableHost getInstance(Context context) {
        return (WearableHost) INSTANCE.get(context);
    }

    /**
     * Normal setup: listener service present and Google Play services in use.
     */
    public static void initialize(Context context) {
        initializeInner(context, true, false);
    }

    /**
     * Same as initialize, but with noGms set, so no alarms are scheduled and the shared client
     * gets no failure handling.
     */
    public static void initializeForNoGms(Context context) {
        initializeInner(context, true, true);
    }

    /**
     * The host and both broadcast registrations are made inside the supplier, so they run only
     * when INSTANCE invokes it through initIfNeeded.
     */
    public static void initializeInner(final Context context, final boolean hasWearableListenerService, final boolean noGms) {
        INSTANCE.initIfNeeded(new Supplier() {
            @Override
            public final Object get() {
                IntentFilter filter;
                // Host and bus get the application context, and the dispatcher is the static one
                // from BaseDispatchingWearableListenerService.
                final WearableHost host = new WearableHost(context.getApplicationContext(), hasWearableListenerService, new BroadcastBus(context.getApplicationContext()), BaseDispatchingWearableListenerService.listener, noGms);
                filter = new IntentFilter();
                // Same action as clientConnectIntent, so a fired alarm arrives here.
                filter.addAction("com.google.android.clockwork.host.ACTION_GMS_RECONNECT");
                host.broadcastBus.register(new BroadcastBus$BroadcastListener() {
                    @Override
                    public final void onReceive(Intent intent) {
                        Log.w("WearableHost", "Checking that clients have reconnected after upgrade.");
                        // Counts clients that were found disconnected and asked to connect.
                        int reconnected = 0;

                        // Locks the list so createClient and returnClient cannot change it during
                        // the loop.
                        synchronized (host.clients) {
                            for (int i = 0; i < host.clients.size(); ++i) {
                                // Only disconnected clients get connect(); connected ones are left
                                // alone.
                                if (!((GoogleApiClient) host.clients.get(i)).isConnected()) {
                                    ((GoogleApiClient) host.clients.get(i)).connect();
                                    ++reconnected;
                                }
                            }
                        }

                        // Any attempt schedules another check a minute later, and this repeats
                        // until a pass finds every client connected. Example: with 2 of 5 clients
                        // down, it logs "Connected 2 clients" and sets an alarm for now plus 60000
                        // ms.
                        if (reconnected > 0) {
                            Log.w("WearableHost", new StringBuilder(29).append("Connected ").append(reconnected).append(" clients").toString());
                            // With noGms the reconnect attempt happens but no follow-up check is
                            // scheduled.
                            if (!host.noGms) {
                                Log.i("WearableHost", "Scheduling a connect check.");
                                ((AlarmManager) host.context.getSystemService("alarm")).set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + CLIENT_CONNECT_DELAY_MS, host.clientConnectIntent);
                            }

                        } else if (Log.isLoggable("WearableHost", Log.DEBUG)) {
                            Log.d("WearableHost", "All clients already connected");
                        }

                    }
                }, filter);
                // A fresh filter for package replacement; the "package" data scheme is required
                // because these broadcasts carry a package: URI, and a filter without the scheme
                // would not match them.
                filter = new IntentFilter();
                filter.addAction("android.intent.action.PACKAGE_REPLACED");
                filter.addDataScheme("package");
                // Schedules a connect check when Google Play services gets updated.
                host.broadcastBus.register(new BroadcastBus$BroadcastListener() {
                    @Override
                    public final void onReceive(Intent intent) {
                        Uri data = intent.getData();
                        // Broadcasts without data are logged and otherwise ignored.
                        if (data == null) {
                            String intentString = String.valueOf(intent);
                            int length = String.valueOf(intentString).length();
                            Log.e("WearableHost", new StringBuilder(length + 19).append("Expecting a URI in ").append(intentString).toString());

                        } else {
                            // For a URI such as package:com.google.android.gms, the
                            // scheme-specific part is the bare package name.
                            String packageName = data.getSchemeSpecificPart();
                            if (packageName == null) {
                                Log.e("WearableHost", "Expecting a package name.");

                            } else if ("android.intent.action.PACKAGE_REPLACED".equals(intent.getAction()) && "com.google.android.gms".equals(packageName)) {
                                // This branch is reached only when Google Play services itself was
                                // replaced. It does not reconnect directly; it sets the alarm, so
                                // clients are checked a minute after the upgrade.
                                if (!host.noGms) {
                                    Log.i("WearableHost", "Scheduling a connect check.");
                                    ((AlarmManager) host.context.getSystemService("alarm")).set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + CLIENT_CONNECT_DELAY_MS, host.clientConnectIntent);
                                }

                            }
                        }

                    }
                }, filter);
                return host;
            }
        });
    }

    /**
     * Stores the application context but builds the PendingIntent from the given context. It then
     * picks the shared client according to the two flags.
     */
    WearableHost(Context context, boolean hasWearableListenerService, BroadcastBus broadcastBus, ListenerDispatcher dispatcher, boolean noGms) {
        this.context = context.getApplicationContext();
        this.hasWearableListenerService = hasWearableListenerService;
        this.noGms = noGms;
        // setPackage limits delivery to this app; request code 0 and flags 0 mean the same
        // PendingIntent is reused across calls.
        this.clientConnectIntent = PendingIntent.getBroadcast(context, 0, (new Intent("com.google.android.clockwork.host.ACTION_GMS_RECONNECT")).setPackage(context.getPackageName()), 0);
        // Three cases: no service gives null, GMS in use gives a connected client with callbacks,
        // and noGms gives a plain tracked client that is not connected here.
        if (!this.hasWearableListenerService) {
            this.sharedClient = null;
        } else if (!noGms) {
            // Must follow the context and noGms assignments, because createSharedClient reads
            // this.context and its failure callback reads noGms.
            this.sharedClient = this.createSharedClient();
        } else {
            this.sharedClient = this.createDefaultClient(context);
        }

        // checkNotNull throws NullPointerException for a null bus or dispatcher; this check runs
        // only after the shared client has been created.
        this.broadcastBus = (BroadcastBus) Preconditions.checkNotNull(broadcastBus);
        this.listenerDispatcher = (ListenerDispatcher) Preconditions.checkNotNull(dispatcher);
    }

    /**
     * Builds a tracked default client, attaches failure and connection callbacks, then starts
     * connecting. The returned client may still be connecting.
     */
    final GoogleApiClient createSharedClient() {
        GoogleApiClient client = this.createDefaultClient(this.context);
        client.registerConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
            @Override
            public final void onConnectionFailed(ConnectionResult result) {
                String message;
                String errorString;
                // For user-recoverable errors, any resolution PendingIntent is only logged and
                // never started; a system notification is posted instead.
                if (GooglePlayServicesUtil.isUserRecoverableError(result.getErrorCode())) {
                    if (result.hasResolution()) {
                        Log.w("WearableHost", "Shared Client failed to connect: ignoring resolution intent");
                    }

                    errorString = String.valueOf(GooglePlayServicesUtil.getErrorString(result.getErrorCode()));
                    // An empty error string leaves only the message prefix.
                    if (errorString.length() == 0) {
                        message = new String("Shared Client failed to connect: firing notification: ");
                    } else {
                        message = "Shared Client failed to connect: firing notification: ".concat(errorString);
                    }

                    Log.w("WearableHost", message);
                    GooglePlayServicesUtil.showErrorNotification(result.getErrorCode(), WearableHost.this.context);
                } else {
                    errorString = String.valueOf(GooglePlayServicesUtil.getErrorString(result.getErrorCode()));
                    if (errorString.length() == 0) {
                        message = new String("Shared Client failed to connect: error is not recoverable: ");
                    } else {
                        message = "Shared Client failed to connect: error is not recoverable: ".concat(errorString);
                    }

                    Log.w("WearableHost", message);
                }

                // Both branches end here, so any failure of the shared client schedules a connect
                // check in a minute unless noGms is set.
                WearableHost host = WearableHost.this;
                if (!host.noGms) {
                    Log.i("WearableHost", "Scheduling a connect check.");
                    ((AlarmManager) host.context.getSystemService("alarm")).set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + CLIENT_CONNECT_DELAY_MS, host.clientConnectIntent);
                }

            }
        });
        client.registerConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public final void onConnected(Bundle bundle) {
                if (Log.isLoggable("WearableHost", Log.DEBUG)) {
                    Log.d("WearableHost", "Shared client connected");
                }

            }

            @Override
            public final void onConnectionSuspended(int cause) {
                StringBuilder message = (new StringBuilder(46)).append("Shared client connection suspended ").append(cause);
                Log.w("WearableHost", message.toString());
            }
        });
        // Connection is asynchronous; the outcome arrives through the callbacks registered above.
        client.connect();
        return client;
    }

    /**
     * Building and adding happen under the same lock the reconnect loop holds, so a new client is
     * never missed. Connecting is up to the caller.
     */
    public final GoogleApiClient createClient(GoogleApiClient.Builder builder) {
        synchronized (this.clients) {
            GoogleApiClient client = builder.build();
            this.clients.add(client);
            return client;
        }
    }

    /**
     * Adds only Wearable.API; the given context can differ from the host's application context.
     */
    public final GoogleApiClient createDefaultClient(Context context) {
        return this.createClient((new GoogleApiClient.Builder(context)).addApi(Wearable.API));
    }

    /**
     * Stops tracking a client but does not disconnect it. A client that is unknown or already
     * returned makes remove return false, so nothing is logged and no error is raised.
     */
    public final void returnClient(GoogleApiClient client) {
        if (Log.isLoggable("WearableHost", Log.DEBUG)) {
            String clientString = String.valueOf(client);
            int length = String.valueOf(clientString).length();
            Log.d("WearableHost", (new StringBuilder(length + 11)).append("Returning: ").append(clientString).toString());
        }

        // Compared by identity, so only the host's own shared instance is rejected.
        if (client == this.sharedClient) {
            throw new IllegalArgumentException("Cannot release the shared client.");
        } else {
            synchronized (this.clients) {
                if (this.clients.remove(client) && Log.isLoggable("WearableHost", Log.DEBUG)) {
                    String clientString = String.valueOf(client);
                    int length = String.valueOf(clientString).length();
                    Log.d("WearableHost", (new StringBuilder(length + 11)).append("Releasing: ").append(clientString).toString());
                }

            }
        }
    }

    /**
     * Throws IllegalStateException for hosts built without the listener service. Otherwise it
     * returns the shared client, which may not be connected yet.
     */
    public static GoogleApiClient getSharedClient() {
        if (!((WearableHost) INSTANCE.get()).hasWearableListenerService) {
            throw new IllegalStateException("Should not call getSharedClient() from non-background process");
        } else {
            return ((WearableHost) INSTANCE.get()).sharedClient;
        }
    }

    /**
     * With the listener service this is the same object as getSharedClient. Otherwise each host
     * lazily builds one extra client in legacySharedClient and reuses it.
     */
    @Deprecated
    public static GoogleApiClient getLegacySharedClient(String bugId) {
        String message;
        // The bugId reaches only this debug log, and only on non-user builds.
        if (!BuildUtils.IS_USER_BUILD) {
            message = String.valueOf(bugId);
            if (message.length() == 0) {
                message = new String("getLegacySharedClient() call should be removed: http://b/");
            } else {
                message = "getLegacySharedClient() call should be removed: http://b/".concat(message);
            }

            Log.d("WearableHost", message);
        }

        final WearableHost host = (WearableHost) INSTANCE.get();
        GoogleApiClient client;
        if (host.hasWearableListenerService) {
            if (!BuildUtils.IS_USER_BUILD) {
                Log.d("WearableHost", "getLegacySharedClient() is called on the background process: is this call shared between processes?");
            }

            client = getSharedClient();
        } else {
            host.legacySharedClient.initIfNeeded(new Supplier() {
                @Override
                public final Object get() {
                    // Same choice as the constructor: noGms gets a plain client that is not
                    // connected here, otherwise a connected client with callbacks.
                    return host.noGms ? host.createDefaultClient(host.context) : host.createSharedClient();
                }
            });
            client = (GoogleApiClient) host.legacySharedClient.get();
        }

        return client;
    }

    /**
     * Thin static forwarders to WearableHostUtil, so callers can reach these helpers through
     * WearableHost.
     */
    public static Result await(PendingResult result) {
        return WearableHostUtil.await(result);
    }

    public static Result await(PendingResult result, long timeout, TimeUnit unit) {
        return WearableHostUtil.await(result, timeout, unit);
    }

    public static void setCallback(PendingResult result, ResultCallback callback) {
        WearableHostUtil.setCallback(result, callback);
    }

    /**
     * For results whose status does not matter: the callback only releases them.
     */
    public static void consumeUnchecked(PendingResult result) {
        result.setResultCallback(EMPTY_CALLBACK);
    }

    /**
     * Fails fast with IllegalStateException in hosts without the listener service, then adds the
     * listener to the dispatcher's data listeners.
     */
    public final void addDataListenerForFeature(String feature, SingleDataEventListener listener) {
        this.checkHasWearableListenerService(feature);
        if (Log.isLoggable("WearableHost", Log.DEBUG)) {
            String listenerString = String.valueOf(listener);
            int featureLength = String.valueOf(feature).length();
            int listenerLength = String.valueOf(listenerString).length();
            StringBuilder message = (new StringBuilder(featureLength + 27 + listenerLength)).append("addDataListenerForFeature:");
            message.append(feature).append(" ").append(listenerString);
            Log.d("WearableHost", message.toString());
        }

        ListenerDispatcher dispatcher = this.listenerDispatcher;
        // Taking listenersLock serializes this change with the other add and remove calls in this
        // class that use the same lock.
        synchronized (dispatcher.listenersLock) {
            ListenerDispatcher.addListenerForFeature(feature, listener, dispatcher.dataListeners);
        }
    }

    /**
     * Same flow as addDataListenerForFeature, but it targets the dispatcher's message listeners.
     */
    public final void addMessageListenerForFeature(String feature, MessageApi.MessageListener listener) {
        this.checkHasWearableListenerService(feature);
        if (Log.isLoggable("WearableHost", Log.DEBUG)) {
            String listenerString = String.valueOf(listener);
            int featureLength = String.valueOf(feature).length();
            int listenerLength = String.valueOf(listenerString).length();
            StringBuilder message = (new StringBuilder(featureLength + 30 + listenerLength)).append("addMessageListenerForFeature:");
            message.append(feature).append(" ").append(listenerString);
            Log.d("WearableHost", message.toString());
        }

        ListenerDispatcher dispatcher = this.listenerDispatcher;
        synchronized (dispatcher.listenersLock) {
            ListenerDispatcher.addListenerForFeature(feature, listener, dispatcher.messageListeners);
        }
    }

    /**
     * Mirror of addMessageListenerForFeature, using the same check and the same lock.
     */
    public final void removeMessageListenerForFeature(String feature, MessageApi.MessageListener listener) {
        this.checkHasWearableListenerService(feature);
        if (Log.isLoggable("WearableHost", Log.DEBUG)) {
            String listenerString = String.valueOf(listener);
            int featureLength = String.valueOf(feature).length();
            int listenerLength = String.valueOf(listenerString).length();
            StringBuilder message = (new StringBuilder(featureLength + 33 + listenerLength)).append("removeMessageListenerForFeature:");
            message.append(feature).append(" ").append(listenerString);
            Log.d("WearableHost", message.toString());
        }

        ListenerDispatcher dispatcher = this.listenerDispatcher;
        synchronized (dispatcher.listenersLock) {
            ListenerDispatcher.removeListenerForFeature(feature, listener, dispatcher.messageListeners);
        }
    }

    /**
     * Goes through getSharedClient, so it throws in hosts without the listener service; a failed
     * registration is only logged later by the callback.
     */
    public static void addConnectionListener(NodeApi.NodeListener listener) {
        GoogleApiClient client = getSharedClient();
        Wearable.NodeApi.addListener(client, listener).setResultCallback(loggingCallbackForOp("NodeApi.addListener"));
    }

    public static void removeConnectionListener(NodeApi.NodeListener listener) {
        GoogleApiClient client = getSharedClient();
        Wearable.NodeApi.removeListener(client, listener).setResultCallback(loggingCallbackForOp("NodeApi.removeListener"));
    }

    /**
     * Same pattern as addConnectionListener, for the connected-nodes listener.
     */
    public static void addConnectedNodesListener(NodeApi.ConnectedNodesListener listener) {
        GoogleApiClient client = getSharedClient();
        PendingResult result = Wearable.NodeApi.addConnectedNodesListener(client, listener);
        ResultCallback callback = loggingCallbackForOp("NodeApi.addConnectedNodesListener");
        result.setResultCallback(callback);
    }

    public static void addLiveDataListenerForFeature(GoogleApiClient client, String feature, DataApi.DataListener listener) {
        int featureLength = String.valueOf(feature).length();
        Uri uri = Uri.parse((new StringBuilder(featureLength + 10)).append("wear://*/").append(feature).append("/").toString());
        if (Log.isLoggable("WearableHost", Log.DEBUG)) {
            String uriString = String.valueOf(uri);
            String listenerString = String.valueOf(listener);
            int uriLength = String.valueOf(uriString).length();
            int listenerLength = String.valueOf(listenerString).length();
            StringBuilder message = (new StringBuilder(uriLength + 31 + listenerLength)).append("addLiveDataListenerForFeature:");
            message.append(uriString).append(" ").append(listenerString);
            Log.d("WearableHost", message.toString());
        }

        Preconditions.checkArgument(uri != null, "uri must not be null");
        Preconditions.checkArgument(true, "invalid filter type");
        // The listener, URI and filter type go straight to DataApi.addListener; the outcome is
        // only logged asynchronously.
        Wearable.DataApi.addListener(client, listener, uri, 1).setResultCallback(loggingCallbackForOp("DataApi.addListener"));
    }

    /**
     * Returns the first path segment only when the path starts with a slash and has at least two
     * non-empty segments. Example: "/settings/volume" splits to "", "settings", "volume" and gives
     * "settings". "/settings" or "/settings/" gives null, because split drops trailing empty
     * strings. "//a/b" also gives null, because its second part is empty.
     */
    public static String getFeatureFromPath(String path) {
        String[] parts = SLASH_PATTERN.split(path);
        String feature;
        if (parts.length >= 3 && TextUtils.isEmpty(parts[0]) && !TextUtils.isEmpty(parts[1]) && !TextUtils.isEmpty(parts[2])) {
            feature = parts[1];
        } else {
            feature = null;
        }

        return feature;
    }

    /**
     * A null feature produces the message without the colon suffix.
     */
    public final void checkHasWearableListenerService(String feature) {
        if (!this.hasWearableListenerService) {
            String message;
            if (feature != null) {
                message = String.valueOf(feature);
                if (message.length() == 0) {
                    message = new String("Cannot register listener without a service: ");
                } else {
                    message = "Cannot register listener without a service: ".concat(message);
                }
            } else {
                message = "Cannot register listener without a service";
            }

            throw new IllegalStateException(message);
        }
    }

    /**
     * Failures are logged at error level with the status code and message, for example "Async GMS
     * operation NodeApi.addListener failed: 8 ..." when the code is 8. Successes are logged only
     * when debug logging is on.
     */
    public static ResultCallback loggingCallbackForOp(final String opName) {
        return new ResultCallback() {
            @Override
            public final void onResult(Result result) {
                if (!result.getStatus().isSuccess()) {
                    String name = opName;
                    int statusCode = result.getStatus().getStatusCode();
                    String statusMessage = result.getStatus().getStatusMessage();
                    int nameLength = String.valueOf(name).length();
                    int messageLength = String.valueOf(statusMessage).length();
                    StringBuilder message = (new StringBuilder(nameLength + 41 + messageLength)).append("Async GMS operation ").append(name);
                    message.append(" failed: ").append(statusCode).append(" ").append(statusMessage);
                    Log.e("WearableHost", message.toString());
                } else if (Log.isLoggable("WearableHost", Log.DEBUG)) {
                    String name = opName;
                    int nameLength = String.valueOf(name).length();
                    StringBuilder message = (new StringBuilder(nameLength + 32)).append("Async GMS operation ").append(name).append(" succeeded. ");
                    Log.d("WearableHost", message.toString());
                }

                // Releasing happens whether the operation succeeded or failed.
                if (result instanceof Releasable) {
                    ((Releasable) result).release();
                }

            }
        };
    }
}
