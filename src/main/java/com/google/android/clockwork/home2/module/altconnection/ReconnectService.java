/*
 * Runs when the reconnect button on the card is tapped. In airplane mode it does nothing, and when
 * Bluetooth is off it turns Bluetooth on instead of reconnecting. Otherwise, if the card is
 * showing, it marks the request as user-started, reposts the card as "reconnecting" and arms a
 * 30-second alarm whose broadcast makes the listener repost the card as "failed". When Bluetooth
 * is on, the reconnect request is broadcast whether or not the card is showing.
 */
package com.google.android.clockwork.home2.module.altconnection;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import com.google.android.clockwork.common.stream.StreamItemDataImpl;
import com.google.android.clockwork.common.stream.StreamItemDataImpl$Builder;

/**
 * Service to handle intent when the user clicks on the stream item "reconnect" button.
 */
public class ReconnectService extends Service {
    /**
     * Request code is simply an ID for the PendingIntent mechanism.  It's incremented on every
     * intent and simply wraps around on overflow.
     */
    public int mRequestCodeId = 0;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If we're in airplane mode, don't do anything.

        int airplaneMode =
                Settings.Global.getInt(
                        getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
        // The setting reads 1 when airplane mode is on; the default 0 covers an absent value.
        if (airplaneMode == 1) {
            Log.w("ReconnectService", "Ignoring reconnect action as we are in airplane mode");
        } else {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // The reconnect broadcast is skipped on this path; only the enable request is made.
            if (bluetoothAdapter.getState() != BluetoothAdapter.STATE_ON) {
                Log.w("ReconnectService", "Bluetooth was not on.  Forcefully enabling it");
                bluetoothAdapter.enable();
            } else {
                IosConnectionListener iosConnectionListener =
                        IosConnectionListener.INSTANCE.get(this);
                // Same lock the listener's show/hide path uses, so the request flag and the posted
                // card state change together.
                synchronized (iosConnectionListener.mLock) {
                    if (iosConnectionListener.mShowingCard) {
                        // 1 shows the card as reconnecting
                        final int stateToDisplay = 1;
                        // Set before posting so the forced repost from the timeout alarm shows
                        // "failed" rather than "disconnected".
                        iosConnectionListener.mUserRequestedReconnect = true;
                        StreamItemDataImpl$Builder builder =
                                iosConnectionListener.createStreamItemData(stateToDisplay);
                        iosConnectionListener.mStreamClient.post(builder.buildWithChangeLog(null), 0, null);

                        // Start a timer to set the status to failed after a timeout.
                        PendingIntent pendingIntent =
                                iosConnectionListener.getReconnectTimeoutIntent();

                        // Elapsed realtime ignores wall-clock changes, and the WAKEUP type fires
                        // the alarm even if the device is asleep.
                        long failureTimeout = SystemClock.elapsedRealtime()
                                + 30000L;

                        iosConnectionListener.mAlarmManager.set(
                                AlarmManager.ELAPSED_REALTIME_WAKEUP, failureTimeout,
                                pendingIntent);
                    }
                }
                Intent altReconnectIntent =
                        new Intent("android.gms.wearable.altReconnect");
        try {
            // The incrementing request code makes each PendingIntent distinct, so
            // FLAG_CANCEL_CURRENT never cancels an earlier send.
            PendingIntent.getBroadcast(this, mRequestCodeId++, altReconnectIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT).send();
        } catch (PendingIntent.CanceledException e) {
            Log.e("ReconnectService", "Reconnect broadcast intent failed", e);
        }

            }
        }

        // If the process is killed, the service is not restarted; each tap starts it afresh.
        return START_NOT_STICKY;
    }
}
