/*
 * Started service that handles a user's request to reconnect to the companion phone. It ignores
 * the request in airplane mode and only turns Bluetooth on if it is not on. Otherwise, while the
 * listener is showing the reconnect card, it records reconnect metrics, marks the request, posts
 * the reconnecting card and arms a timeout alarm, all under the listener lock. It then sends a
 * reconnect broadcast. Every path returns START_NOT_STICKY.
 */
package com.google.android.clockwork.wcs.ios.companion.conn;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.Settings;

import com.google.android.clockwork.common.logging.defs.HistogramCounter;
import com.google.android.clockwork.wcs.util.metric.clearcut.HomeIosConnectivityCounter;

import unnamed.IosReconnectionLogger;
import unnamed.LogUtil;
import unnamed.TimerEvent;

public class ReconnectService extends Service {
    /**
     * Counter used as the PendingIntent request code; it starts at 0 for each new service
     * instance.
     */
    private int broadcastRequestCode = 0;

    @Override
    public final int onStartCommand(Intent intent, int startFlags, int startId) {
        // Requests are dropped in airplane mode. START_NOT_STICKY means a killed
        // service is not restarted for this intent.
        if (Settings.Global.getInt(getContentResolver(), "airplane_mode_on", 0) == 1) {
            LogUtil.warn("ReconnectService", "Ignoring reconnect action as we are in airplane mode");
            return START_NOT_STICKY;
        }
        BluetoothAdapter instance = BluetoothAdapter.getDefaultAdapter();
        // In any state other than 12, enable() is called and this request ends without sending the
        // broadcast and without retrying.
        if (instance.getState() != 12) {
            LogUtil.warn("ReconnectService", "Bluetooth was not on.  Forcefully enabling it");
            instance.enable();
            return START_NOT_STICKY;
        }
        IosConnectionListener factoryTestingActivity = (IosConnectionListener) IosConnectionListener.INSTANCE.get(this);
        // Logger and listener state change only under the listener lock, and only while the
        // reconnect card is shown.
        synchronized (factoryTestingActivity.lock) {
            if (factoryTestingActivity.showingCard) {
                ReconnectionCounterLogger iosReconnectionLogger = factoryTestingActivity.reconnectionLogger;
                // Only the first request while the logger's counter is at zero records the latency
                // histogram.
                if (iosReconnectionLogger.numberOfTimesUserRequestedReconnect == 0) {
                    // The latency needs a positive disconnection start time; otherwise only an
                    // error is logged, and counting still continues below.
                    if (iosReconnectionLogger.disconnectedStartTime <= 0) {
                        LogUtil.error("IosReconnectionLogger", "disconnectedStartTime can't be <= 0.");
                    } else {
                        iosReconnectionLogger.firstReconnectRequestTime = iosReconnectionLogger.clock.getCurrentTimeMs();
                        // The clock is read twice, so the stored request time and the measured
                        // interval can differ slightly.
                        long timeBetween = iosReconnectionLogger.clock.getCurrentTimeMs() - iosReconnectionLogger.disconnectedStartTime;
                        // Milliseconds are rounded up to whole seconds: 1500 ms gives 2, 2000 ms
                        // gives 2 and 1 ms gives 1.
                        int ceil = (int) Math.ceil(((double) timeBetween) / 1000.0d);
                        LogUtil.debugFormat("IosReconnectionLogger", "The disconnection interval before the Reconnect button was pressed for the first time is %s seconds", Long.valueOf(ceil));
                        try {
                            // If toInt throws IllegalArgumentException, the histogram update is
                            // skipped and the failure is logged.
                            iosReconnectionLogger.cwEventLogger.incrementHistogram(HistogramCounter.WEAR_HOME_IOS_BEFORE_RECONNECT_BUTTON_FIRST_PRESS_LATENCY, IosReconnectionLogger.toInt((long) ceil), 1);
                        } catch (IllegalArgumentException e) {
                            LogUtil.errorWithThrowable("IosReconnectionLogger", e, TimerEvent.wrapLong((long) ceil, "Failed to convert the duration ", " to integer"));
                        }
                    }
                }
                // The counter increases on every request while the card is shown, so later
                // requests skip the latency block.
                iosReconnectionLogger.numberOfTimesUserRequestedReconnect++;
                LogUtil.debug("IosReconnectionLogger", "Reconnect was requested by the user");
                iosReconnectionLogger.wcsLogger.incrementCounter(HomeIosConnectivityCounter.WEAR_HOME_IOS_RECONNECTION_REQUEST_BY_USER);
                // Marks that the user asked for the reconnect before the reconnecting card is
                // posted and the timeout is armed.
                factoryTestingActivity.userRequestedReconnect = true;
                // The card is replaced by its reconnecting state (1), which has no reconnect action.
                factoryTestingActivity.streamClient.post(factoryTestingActivity.createStreamItemData(1).build(), 0, null);
                PendingIntent alarmIntent = factoryTestingActivity.getReconnectTimeoutIntent();
                // The alarm fires 30 000 ms later on the elapsed
                // clock, even if the device is asleep.
                factoryTestingActivity.alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 30000, alarmIntent);
            }
        }
        // This broadcast is sent whether or not the card was shown.
        Intent intent2 = new Intent("android.gms.wearable.altReconnect");
        try {
            // The request code increases with each call on this
            // instance, so successive PendingIntents differ.
            PendingIntent.getBroadcast(this, this.broadcastRequestCode++, intent2, PendingIntent.FLAG_CANCEL_CURRENT).send();
            return START_NOT_STICKY;
        } catch (PendingIntent.CanceledException e2) {
            LogUtil.errorWithThrowable("ReconnectService", e2, "Reconnect broadcast intent failed");
            // A cancelled PendingIntent is logged, and the service returns the same result as on
            // success.
            return START_NOT_STICKY;
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported, so clients have to start the service instead.
        return null;
    }
}
