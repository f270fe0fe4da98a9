/*
 * Keeps a repeating ping running from the watch to the connected phone companion, using one-shot
 * alarms. Each alarm fires a broadcast with the action "alt_companion_polling_request". The
 * receiver registered in the constructor catches it and sends a message on the polling path to
 * "other_node". The send result schedules the next alarm: 30 minutes out after a success, or a
 * shorter backoff delay after a failure. A non-cloud peer connecting starts the cycle, and a
 * non-cloud peer disconnecting cancels the pending alarm.
 */
package com.google.android.clockwork.wcs.ios;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.host.SingleDataEventListener;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.internal.MessageApiImpl;
import com.google.android.gms.wearable.internal.NodeParcelable;

import java.util.concurrent.TimeUnit;

/**
 * Polls the iPhone companion from the watch by periodically sending it a ping message.
 *
 * <p/>Failed pings are retried with a backoff.
 */
public final class CompanionPollingService implements SingleDataEventListener, NodeApi.NodeListener {
    public static final String PATH_RPC_WITH_FEATURE =
            WearableHostUtil.pathWithFeature(
                    "alt_companion_polling", "/polling");

    public static final String PATH_TIME_ZONE_REQUEST_RPC =
            WearableHostUtil.pathWithFeature(
                    "alt_companion_polling", "/request_tz");

    private static final String TAG = "AltPollingService";

    /**
     * This is the delay used after every success and also the ceiling of the failure backoff.
     */
    private static final long REGULAR_POLLING_INTERVAL_IN_MS = TimeUnit.MINUTES.toMillis(30);

    /**
     * This is the first retry delay when a failure follows a success; each further failure doubles
     * the stored delay.
     */
    protected static final long POLLING_INTERVAL_AFTER_FIRST_FAILURE_IN_MS =
            TimeUnit.MINUTES.toMillis(1);

    public final Context context;

    private final AlarmManager alarmManager;

    // Last state of iPhone connectivity. Useful for backoff strategy.
    private boolean lastPollingSuccessful = true;

    // The timeout of last polling.
    private long nextPollingTimeoutInMS = REGULAR_POLLING_INTERVAL_IN_MS;

    /**
     * Guards lastPollingSuccessful and nextPollingTimeoutInMS, which are updated from send
     * callbacks and from peer connection events through getNextPollingTimeOutInMs.
     */
    private final Object lock = new Object();

    /**
     * Each broadcast sends one ping, and the send result schedules the next alarm, so each step of
     * the polling chain leads to the next.
     */
    private final BroadcastReceiver pollingRequestListener =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Send a ping message to the iPhone.
                    final DataMap args = new DataMap();

                    // The lambda runs when the send completes, and the result is cast to the
                    // message API's send result type to read its status.
                    WearableHost.setCallback(
                            MessageApiImpl.sendMessage(WearableHost.getSharedClient(),
                                    "other_node", PATH_RPC_WITH_FEATURE, args.toByteArray()),
                            result -> {
                                if (((MessageApiImpl.SendMessageResultImpl) result).status
                                        .isSuccess()) {
                                    LogUtil.logD(TAG, "Successfully sent polling ping.");
                                    setOneTimeAlarmAfterPollingSuccess();
                                } else {
                                    LogUtil.logW(TAG, "Failed to send polling ping.");
                                    // This is the backoff path. Successive failures after a
                                    // success give delays of 1, 2, 4, 8 and 16 minutes, then 30
                                    // minutes from that point on.
                                    setOneTimeAlarm(
                                            getPollingPendingIntent(
                                                    CompanionPollingService.this.context),
                                            getNextPollingTimeOutInMs(false));
                                }
                            });
                }
            };

    public CompanionPollingService(Context context) {
        this.context = context;
        this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // The action must match the one in getPollingPendingIntent, or the alarms would fire
        // without reaching this receiver.
        context.registerReceiver(pollingRequestListener,
                new IntentFilter("alt_companion_polling_request"));
    }

    /**
     * Gets time out for next polling.
     *
     * @param isLastPollingSuccessful whether last attempt to ping succeeded.
     * @return time out for next polling task.
     */
    public final long getNextPollingTimeOutInMs(boolean isLastPollingSuccessful) {
        // Reading, doubling and storing the timeout happen under one lock, so two concurrent
        // callers cannot both double from the same old value.
        synchronized (lock) {
            long nextTimeoutInMs;
            // A success resets the delay to 30 minutes, however many failures came before it.
            if (isLastPollingSuccessful) {
                nextTimeoutInMs = REGULAR_POLLING_INTERVAL_IN_MS;
                nextPollingTimeoutInMS = nextTimeoutInMs;
            } else {
                // Whether this is the first failure is decided by the previous outcome stored in
                // the field, not by the argument.
                if (lastPollingSuccessful) {
                    // Since last polling is successful, we will poll again after one minute
                    nextTimeoutInMs = POLLING_INTERVAL_AFTER_FIRST_FAILURE_IN_MS;
                    nextPollingTimeoutInMS = nextTimeoutInMs;
                } else {
                    // Since last polling failed, we will poll again in twice time of the last
                    // polling timeout.
                    nextTimeoutInMs = Math
                            .min(nextPollingTimeoutInMS + nextPollingTimeoutInMS,
                                    REGULAR_POLLING_INTERVAL_IN_MS);
                    // Example: with 16 minutes stored, another failure gives min(32, 30) = 30
                    // minutes, and every later failure stays at 30.
                    nextPollingTimeoutInMS = nextTimeoutInMs;
                }
            }
            // This is stored last, so the next call can tell a first failure from a repeated one.
            this.lastPollingSuccessful = isLastPollingSuccessful;
            return nextTimeoutInMs;
        }
    }

    @Override
    public final void onDataChanged(DataEvent dataEvent) {
        // Do nothing
    }

    /**
     * A non-cloud peer connecting counts as a successful ping: it resets the backoff and schedules
     * the next poll 30 minutes later.
     */
    @Override
    public final void onPeerConnected$ar$class_merging(NodeParcelable nodeParcelable) {
        LogUtil.logD(TAG, "onPeerConnected/ Node id: %s", nodeParcelable.id);
        if (nodeParcelable.id.equals("cloud")) {
            LogUtil.logW(TAG,
                    "We shouldn't get cloud node connection events in ALT mode. Ignoring");
        } else {
            setOneTimeAlarmAfterPollingSuccess();
        }
    }

    /**
     * The cancel matches the pending alarm because getPollingPendingIntent builds an equal
     * broadcast intent with the same request code. The backoff state is left as it was.
     */
    @Override
    public final void onPeerDisconnected$ar$class_merging(NodeParcelable nodeParcelable) {
        LogUtil.logD(TAG, "onPeerDisconnected/ Node id: %s", nodeParcelable.id);

        if (nodeParcelable.id.equals("cloud")) {
            LogUtil.logW(TAG,
                    "We shouldn't get cloud node connection events in ALT mode. Ignoring");
        } else {
            // For companion we cancel pending alarm for polling.
            alarmManager.cancel(
                    CompanionPollingService.getPollingPendingIntent(context));
        }
    }

    /**
     * Sets alarm for next time out task.
     *
     * @param pollingPendingIntent tasks that should be kicked after time out
     * @param timeoutMs time out in milliseconds
     */
    public final void setOneTimeAlarm(PendingIntent pollingPendingIntent, long timeoutMs) {
        // The elapsed-realtime wakeup clock counts time spent asleep and ignores wall-clock
        // changes. setAndAllowWhileIdle lets the alarm fire during Doze, though possibly later
        // than requested.
        long nowRealTime = SystemClock.elapsedRealtime();
        LogUtil.logD(TAG, "Next polling ping is scheduled to be %s ms later", timeoutMs);
        alarmManager.setAndAllowWhileIdle(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                nowRealTime + timeoutMs,
                pollingPendingIntent);
    }

    public final void setOneTimeAlarmAfterPollingSuccess() {
        setOneTimeAlarm(getPollingPendingIntent(context),
                getNextPollingTimeOutInMs(true));
    }

    /**
     * Request code 0 and the fixed action give every call the same PendingIntent identity, so
     * setting a new alarm replaces any pending one instead of adding a second.
     */
    public static final PendingIntent getPollingPendingIntent(Context context) {
        Intent pollingIntent = new Intent("alt_companion_polling_request");
        return PendingIntent.getBroadcast(context, 0, pollingIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
