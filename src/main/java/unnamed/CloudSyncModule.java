package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The wearable host of the newer home generation: keeps the API clients it hands out (so the
 * reconnect broadcast can reach them), the receiver registry its broadcasts go through, and the
 * WearableHost dispatcher that fans incoming events out to listeners by feature.
 */
public final class CloudSyncModule {
    public static final long CLIENT_CONNECT_DELAY_MS = TimeUnit.MINUTES.toMillis(1);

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
                new Intent("com.google.android.clockwork.host.ACTION_GMS_RECONNECT").setPackage(context.getPackageName()), 67108864);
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
        ((AlarmManager) context.getSystemService("alarm")).set(2, SystemClock.elapsedRealtime() + CLIENT_CONNECT_DELAY_MS, clientConnectIntent);
    }

    public final void addListener(String feature, Object listener) {
        if (Log.isLoggable("WearableHost", 3)) {
            Log.d("WearableHost", "addDataListenerForFeature:" + feature + " " + listener);
        }
        synchronized (wearableHost.lock) {
            WearableHost.addListener(feature, listener, wearableHost.dataListeners);
        }
    }

    public final void registerMessageListener(String feature, Object listener) {
        if (Log.isLoggable("WearableHost", 3)) {
            Log.d("WearableHost", "addMessageListenerForFeature:" + feature + " " + listener);
        }
        synchronized (wearableHost.lock) {
            WearableHost.addListener(feature, listener, wearableHost.messageListeners);
        }
    }
}
