/*
 * Handles a user's request to reconnect to an iOS phone. Nothing happens in airplane mode. If
 * Bluetooth is off, the service only asks to enable it. Otherwise, while the reconnection manager
 * is active, it records metrics, marks a reconnect as requested, publishes a stream item and arms
 * a 30-second timeout alarm, all under the manager's lock. It then sends the
 * "android.gms.wearable.altReconnect" broadcast. Every path returns START_NOT_STICKY, so the
 * service is not restarted after being killed.
 */
package com.google.android.clockwork.home.ios.companion.conn;

import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.Settings;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;

import unnamed.CounterMetric;
import unnamed.HistogramMetric;
import unnamed.IosReconnectionManager;
import unnamed.LogUtil;
import unnamed.ReconnectionTimer;

/**
 * Service for forcing an iOS reconnect.
 */
public class ReconnectService extends Service {
    private static final String TAG = "ReconnectService";

    /**
     * Incremented for each broadcast so every PendingIntent gets a distinct request code; this is
     * an instance field, so it starts again at 0 whenever the service is recreated.
     */
    private int requestCode = 0;

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        int airplaneModeSetting = Settings.Global.getInt(
                getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
        // A setting value of 1 means airplane mode is on.
        if (airplaneModeSetting == 1) {
            LogUtil.warn(TAG, "Ignoring reconnect action as we are in airplane mode");
            return Service.START_NOT_STICKY;
        }

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (bluetoothAdapter.getState() != BluetoothAdapter.STATE_ON) {
            LogUtil.warn(TAG, "Bluetooth was not on.  Forcefully enabling it");
            // Only asks the adapter to turn on and returns without reconnecting, so the user has
            // to press again once Bluetooth is up.
            bluetoothAdapter.enable();
            return Service.START_NOT_STICKY;
        }
        IosReconnectionManager reconnectionManager =
                (IosReconnectionManager) IosReconnectionManager.INSTANCE.getInstance(this);
        // The lock keeps the timer, flags and alarm updates consistent with the manager's other
        // users.
        synchronized (reconnectionManager.lock) {
            if (reconnectionManager.active) {
                ReconnectionTimer timer = reconnectionManager.reconnectionTimer;
                // Only the first press after a disconnection records the latency.
                if (timer.reconnectRequestCount == 0) {
                    // A start time of 0 or below means no disconnection was recorded, so the
                    // latency is logged as an error and not measured.
                    if (timer.disconnectedStartTime <= 0L) {
                        LogUtil.error("IosReconnectionLogger", "disconnectedStartTime can't be <= 0.");
                    } else {
                        timer.firstReconnectRequestTime = timer.clock.now();
                        long now = timer.clock.now();
                        double elapsedMillis = now - timer.disconnectedStartTime;
                        // Elapsed milliseconds are rounded up to whole seconds, e.g. 12,300 ms
                        // becomes 12.3 and then 13 seconds.
                        long seconds = (int) Math.ceil(elapsedMillis / 1000.0);
                        LogUtil.debugFormat("IosReconnectionLogger",
                                "The disconnection interval before the Reconnect button was pressed for the first time is %s seconds",
                                seconds);
                        try {
                            timer.metrics.recordHistogram(
                                    HistogramMetric.WEAR_HOME_IOS_BEFORE_RECONNECT_BUTTON_FIRST_PRESS_LATENCY_HISTOGRAM,
                                    ReconnectionTimer.toInt(seconds));
                        } catch (IllegalArgumentException e) {
                            // A conversion or recording failure is logged, and the request is
                            // still counted below.
                            LogUtil.errorWithThrowable("IosReconnectionLogger", e,
                                    new StringBuilder(62).append("Failed to convert the duration ").append(seconds)
                                            .append(" to integer").toString());
                        }
                    }
                }
                // Counted on every press while the manager is active, so only the first press
                // after a disconnection measures latency.
                timer.reconnectRequestCount++;
                LogUtil.info("IosReconnectionLogger", "Reconnect was requested by the user");
                timer.metrics.incrementCounter(CounterMetric.WEAR_HOME_IOS_RECONNECTION_REQUEST_BY_USER);
                reconnectionManager.reconnectRequested = true;
                // Tells the manager that a reconnect is in progress.
                StreamItemData.Builder builder = reconnectionManager.buildStreamItem(1);
                reconnectionManager.streamItemPublisher.publish(builder.build(), 0, null);
                PendingIntent timeoutIntent = reconnectionManager.getTimeoutIntent();
                // Alarm type 2 is ELAPSED_REALTIME_WAKEUP, which matches the elapsedRealtime base;
                // the timeout fires 30,000 ms after this press.
                long triggerAtMillis = SystemClock.elapsedRealtime() + 30000L;
                reconnectionManager.alarmManager.set(2, triggerAtMillis, timeoutIntent);
            }
        }

        // Sent on every start that gets past the airplane-mode and Bluetooth checks, whether or
        // not the manager is active.
        Intent reconnect = new Intent("android.gms.wearable.altReconnect");
        try {
            // FLAG_CANCEL_CURRENT cancels any earlier matching PendingIntent before creating this
            // one, which is then sent at once.
            PendingIntent.getBroadcast(this, requestCode++, reconnect, PendingIntent.FLAG_CANCEL_CURRENT).send();
        } catch (PendingIntent.CanceledException e) {
            LogUtil.errorWithThrowable(TAG, e, "Reconnect broadcast intent failed");
        }

        return Service.START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }
}
