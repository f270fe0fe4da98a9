/*
 * Runnable with two behaviours selected by kind. Kind 0 runs a command and then reschedules
 * itself, forming a repeating timer. Any other kind applies a time zone and wall-clock time
 * received during setup, then logs sync events. The constructors reuse the same fields for both:
 * unit holds a TimeUnit or a time-zone string, and delay holds a delay or a time in milliseconds.
 */
package unnamed;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import android.content.Context;
import android.os.SystemClock;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.setup.wearable.SetupService;

import java.util.Arrays;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class TimeSyncTask implements Runnable {
    final Object unit;
    final Object target;
    final Object source;


    final long delay;
    private final int kind;


    public TimeSyncTask(Runnable command, ListeningScheduledExecutorService scheduledExecutor, long delay, TimeUnit unit, int enabled) {
        this.kind = enabled;
        this.target = command;
        this.source = scheduledExecutor;
        this.delay = delay;
        this.unit = unit;
    }

    public TimeSyncTask(MultiTargetHolder ambientController, Connection connection2, String timeZone, long currentTimeMillis, int n) {
        this.kind = n;
        this.target = ambientController;
        this.source = connection2;
        this.unit = timeZone;
        this.delay = currentTimeMillis;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: //Repeating timer task
                ((Runnable) this.target).run();
                // Rescheduling happens only after the command returns, so the delay runs from the
                // end of each run. If the command throws, no next run is scheduled.
                CommonUtils.addDirectCallback(((ListeningScheduledExecutorService) this.source).schedule(this, this.delay, (TimeUnit) this.unit));
                return;
            default: {
                String timeZone = (String) this.unit;
                long currentTimeMillis = this.delay;
                MultiTargetHolder controller = (MultiTargetHolder) this.target;

                // Reference comparison: a result from any connection other than the service's
                // current one is dropped without logging any sync event.
                if (((SetupService) controller.a).connection != this.source) {
                    LogUtil.debug("SetupService", "onCurrentTime from other connection. ignoring");
                    return;
                }

                boolean handledForWearable = true;

                LogUtil.debugFormat("SetupService", "Got timezone: %s", (Object) timeZone);
                LogUtil.debugFormat("SetupService", "Got time: %d", currentTimeMillis);

                // Sets the timezone if one was provided and is known; otherwise records a failure event
                if (timeZone == null || timeZone.isEmpty() || !Arrays.asList(TimeZone.getAvailableIDs()).contains(timeZone)) {
                    SyncManager.getInstance(((SetupService) controller.a).getApplicationContext()).logEvent(WearEventCode.WEAR_HOME_TIME_SYNC_DURING_SETUP_TIMEZONE_FAIL);
                    handledForWearable = false;
                } else {
                    ((SetupService) controller.a).getApplicationContext().startService(com.google.android.clockwork.settings.SettingsIntents.getSetTimeZoneIntent(timeZone));
                }

                // Zero or negative times count as missing. A valid time is sent together with the
                // elapsed-realtime reading taken at this point.
                if (currentTimeMillis > 0L) {
                    Context context = ((SetupService) controller.a).getApplicationContext();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    context.startService(com.google.android.clockwork.settings.SettingsIntents.getSetTimeIntent(currentTimeMillis, elapsedRealtime));
                } else {
                    SyncManager.getInstance(((SetupService) controller.a).getApplicationContext()).logEvent(WearEventCode.WEAR_HOME_TIME_SYNC_DURING_SETUP_TIME_FAIL);
                    handledForWearable = false;
                }

                // The attempt event is always logged, while success is added only when both steps
                // worked. For example, a known zone with time 0 logs the time failure and the
                // attempt, but no success.
                SyncManager.getInstance(((SetupService) controller.a).getApplicationContext()).logEvent(WearEventCode.WEAR_HOME_TIME_SYNC_DURING_SETUP);
                if (handledForWearable) {
                    SyncManager.getInstance(((SetupService) controller.a).getApplicationContext()).logEvent(WearEventCode.WEAR_HOME_TIME_SYNC_DURING_SETUP_SUCCESS);
                    return;
                }
                return;
            }
        }
    }
}
