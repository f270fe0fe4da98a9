package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Wearable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * The wearable host of the newer home generation: keeps the API clients it hands out (so the
 * reconnect broadcast can reach them), the receiver registry its broadcasts go through, and the
 * WearableHost dispatcher that fans incoming events out to listeners by feature.
 */
public final class CloudSyncModule {
    public static final long CLIENT_CONNECT_DELAY_MS = TimeUnit.MINUTES.toMillis(1);
    public static final Pattern PATTERN = Pattern.compile("/");
    /** The process's host, built once by WearableHostProvider with Play services present. */
    public static final SingletonProvider HOLDER =
            new SingletonProvider(context -> new WearableHostProvider(context, false).get(), "WearableHost");

    public final Context context;
    public final WearableHelper receiverRegistry;
    public final Object moduleConfig;
    /** Without Play services no connect check is scheduled. */
    public final boolean noGms;
    public final List clients = new ArrayList();
    public final WearableHost wearableHost = new WearableHost();
    public final PendingIntent clientConnectIntent;

    public CloudSyncModule(Context context, WearableHelper receiverRegistry, Object moduleConfig, boolean noGms) {
        this.context = context;
        this.receiverRegistry = receiverRegistry;
        this.moduleConfig = moduleConfig;
        this.noGms = noGms;
        this.clientConnectIntent = PendingIntent.getBroadcast(context, 0,
                new Intent("com.google.android.clockwork.host.ACTION_GMS_RECONNECT").setPackage(context.getPackageName()), PendingIntent.FLAG_IMMUTABLE);
    }

    public static CloudSyncModule getInstance(Context context) {
        return (CloudSyncModule) HOLDER.getInstance(context);
    }

    /** The feature of a "/feature/rest" path, or null; the same split the older host uses. */
    public static String getFeature(String path) {
        return com.google.android.clockwork.host.WearableHost.getFeatureFromPath(path);
    }

    /** A new Wearable API client, tracked so the reconnect broadcast reaches it; not connected here. */
    public final GoogleApiClient newApiClient(Context context) {
        synchronized (clients) {
            GoogleApiClient client = new GoogleApiClient.Builder(context).addApi(Wearable.API).build();
            clients.add(client);
            return client;
        }
    }

    /** Stops tracking the client; it is not disconnected here. */
    public final void releaseApiClient(GoogleApiClient client) {
        synchronized (clients) {
            clients.remove(client);
        }
    }

    /**
     * Schedules a connect check one minute from now on the elapsed clock; the reconnect broadcast
     * then connects every client that is not connected. Setting it again replaces the pending one.
     */
    public final void reconnect() {
        if (noGms) {
            return;
        }
        Log.i("WearableHost", "Scheduling a connect check.");
        ((AlarmManager) context.getSystemService("alarm")).set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + CLIENT_CONNECT_DELAY_MS, clientConnectIntent);
    }

    public final void addListener(String feature, Object listener) {
        if (Log.isLoggable("WearableHost", Log.DEBUG)) {
            Log.d("WearableHost", "addDataListenerForFeature:" + feature + " " + listener);
        }
        synchronized (wearableHost.lock) {
            WearableHost.addListener(feature, listener, wearableHost.dataListeners);
        }
    }

    public final void registerMessageListener(String feature, Object listener) {
        if (Log.isLoggable("WearableHost", Log.DEBUG)) {
            Log.d("WearableHost", "addMessageListenerForFeature:" + feature + " " + listener);
        }
        synchronized (wearableHost.lock) {
            WearableHost.addListener(feature, listener, wearableHost.messageListeners);
        }
    }
}
