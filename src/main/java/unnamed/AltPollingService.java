/*
 * Schedules wakeup alarms that make the watch ping its companion over the Wearable message API
 * while a non-cloud peer is connected. Connecting such a peer schedules the next alarm, and
 * disconnecting it cancels the pending one. The alarm fires a broadcast that requestReceiver,
 * registered in the constructor, turns into a message at POLLING_PATH. The interval state in
 * currentInterval and firstPoll is guarded by lock.
 */
package unnamed;


import com.google.android.clockwork.host.WearableHostUtil;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import androidx.wear.ambient.MultiTargetHolder;

import java.util.concurrent.TimeUnit;

public final class AltPollingService implements DataListener, AmbientModeListener2
{
    /**
     * Both intervals are in milliseconds: 30 minutes is the default and 1 minute the minimum.
     */
    private static final long DEFAULT_INTERVAL_MS;
    protected static final long MIN_INTERVAL_MS;
    public static final String POLLING_PATH;
    private final AlarmManager alarmManager;
    public final Context context;
    private long currentInterval;
    private boolean firstPoll;
    private final Object lock;
    private final BroadcastReceiver requestReceiver;
    public static final String TZ_REQUEST_PATH;
    
    static {
        POLLING_PATH = WearableHostUtil.pathWithFeature("alt_companion_polling", "/polling");
        TZ_REQUEST_PATH = WearableHostUtil.pathWithFeature("alt_companion_polling", "/request_tz");
        DEFAULT_INTERVAL_MS = TimeUnit.MINUTES.toMillis(30L);
        MIN_INTERVAL_MS = TimeUnit.MINUTES.toMillis(1L);
    }
    
    public AltPollingService(final Context context) {
        this.firstPoll = true;
        this.currentInterval = AltPollingService.DEFAULT_INTERVAL_MS;
        this.lock = new Object();
        // Created here and registered below for the same action that buildRequestIntent
        // broadcasts.
        this.requestReceiver = new PollingRequestReceiver(this);
        this.context = context;
        this.alarmManager = (AlarmManager)context.getSystemService("alarm");
        context.registerReceiver(this.requestReceiver, new IntentFilter("alt_companion_polling_request"));
    }
    
    // A reset returns the default interval; otherwise starts at the minimum and doubles up to the default.
    public final long nextInterval(final boolean b) {
        // Trace: a reset returns 30 min and sets firstPoll. The next non-reset call returns 1 min
        // and clears it. Later non-reset calls return 2, 4, 8 and 16 min, and then 30 min, because
        // 32 is capped at the default.
        synchronized (this.lock) {
            long currentInterval;
            if (b) {
                currentInterval = AltPollingService.DEFAULT_INTERVAL_MS;
                this.currentInterval = currentInterval;
            }
            else {
                if (this.firstPoll) {
                    currentInterval = AltPollingService.MIN_INTERVAL_MS;
                }
                else {
                    currentInterval = Math.min(this.currentInterval + this.currentInterval, AltPollingService.DEFAULT_INTERVAL_MS);
                }
                this.currentInterval = currentInterval;
            }
            // firstPoll takes the reset flag, so only a reset makes the next non-reset call start
            // again at the minimum.
            this.firstPoll = b;
            return currentInterval;
        }
    }
    
    public final void schedule(final PendingIntent pendingIntent, final long lng) {
        // lng is a delay in milliseconds, added to the current elapsed realtime to get the trigger
        // time.
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        LogUtil.debugLoggableFormat("AltPollingService", "Next polling ping is scheduled to be %s ms later", lng);
        // ELAPSED_REALTIME_WAKEUP matches the elapsedRealtime base above. This call is
        // inexact but may fire while the device is idle.
        this.alarmManager.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, elapsedRealtime + lng, pendingIntent);
    }
    
    public final void onAmbientEntered(final MultiTargetHolder ambientModeSupport$AmbientController) {
        LogUtil.debugLoggableFormat("AltPollingService", "onCompanionPeerConnected/ Node id: %s", ambientModeSupport$AmbientController.g());
        if (ambientModeSupport$AmbientController.g().equals("cloud")) {
            LogUtil.warn("AltPollingService", "We shouldn't get cloud node connection events in ALT mode. Ignoring");
            return;
        }
        // scheduleNextPoll resets the interval, so each connection schedules a poll the default 30
        // minutes out.
        this.scheduleNextPoll();
    }
    
    public final void onAmbientExited(final MultiTargetHolder ambientModeSupport$AmbientController) {
        LogUtil.debugLoggableFormat("AltPollingService", "onCompanionPeerDisconnected/ Node id: %s", ambientModeSupport$AmbientController.g());
        if (ambientModeSupport$AmbientController.g().equals("cloud")) {
            LogUtil.warn("AltPollingService", "We shouldn't get cloud node connection events in ALT mode. Ignoring");
            return;
        }
        // AlarmManager.cancel matches an equal PendingIntent, and buildRequestIntent rebuilds one
        // with the same request code and action.
        this.alarmManager.cancel(buildRequestIntent(this.context));
    }
    
    public final void onDataEvent(final DataItemBufferView dataEvent) {
    }
    
    public static final PendingIntent buildRequestIntent(final Context context) {
        // Repeated calls reuse the same PendingIntent.
        return PendingIntent.getBroadcast(context, 0, new Intent("alt_companion_polling_request"), PendingIntent.FLAG_UPDATE_CURRENT);
    }
    
    public final void scheduleNextPoll() {
        // Always passes true, so every call uses the default interval and restarts the backoff
        // sequence.
        this.schedule(buildRequestIntent(this.context), this.nextInterval(true));
    }
}
