/*
 * Holds the services and state used to keep the notification collector alive, and queues
 * CollectorCheckTask runs. scheduleCheck records the phase in the shared state, then posts a new
 * check on the handler after the delay. For a positive delay it also sets an elapsed-realtime
 * wakeup alarm that starts NotificationCollectorMonitorService with action WAKE_UP. start() queues
 * the first check at once with phase 2, and on phones examines the stored reboot-request
 * timestamp. The constructor detects watch or phone and groups system services into bundles that
 * the check task reads.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.home.stream.monitor.NotificationCollectorMonitorService;

import java.util.concurrent.TimeUnit;
import com.google.common.base.Preconditions;

public final class NotificationCollectorMonitor {
    public final DeviceType2 deviceType;
    public final HomeHelper logger;
    public final Shim prefs;
    public final CollectorMonitorState state;
    public final MultiTargetHolder metrics;
    public final ElapsedTimes clock;
    public final ServiceBundle rebooter;
    public final PackageWatcher packageWatcher;
    private final ServiceBundle alarmScheduler;
    /**
     * Retry delay while the listener is disabled: 5 minutes, i.e. 300000 ms.
     */
    public static final long listenerDisabledDelay = TimeUnit.MINUTES.toMillis(5);
    /**
     * Retry delay after four or more failed revive attempts: 300000 ms.
     */
    static final long reviveDelay = TimeUnit.MINUTES.toMillis(5);
    /**
     * Wait between scheduling a watch reboot and performing it: 5000 ms.
     */
    static final long rebootDelay = TimeUnit.SECONDS.toMillis(5);


    public final void start(){
        // A zero delay sets no alarm; the check is only posted to the handler.
        this.scheduleCheck(2, 0);
        if(deviceType == DeviceType2.PHONE){
            long lastRebootRequest = ((SharedPreferences) prefs.preferences).getLong("phoneRebootNotificationTimestampMs", 0);
            // A stored timestamp earlier than getCreatedAt() minus getUpdatedAt() counts as a
            // request from before boot; this branch only writes a debug log.
            if (lastRebootRequest != 0 && lastRebootRequest < (clock.getCreatedAt() - clock.getUpdatedAt())) {
                LogUtil.debugLoggable("NotifCollectorMonitor", "Phone reboot requested before device boot -- hiding in-app UI");
            }
            if (!(Boolean) WearFlags.notificationReviverCanShowInAppPhoneRebootUi.get()) {
                LogUtil.debugLoggable("NotifCollectorMonitor", "In-app UI gservice disabled -- hiding in-app UI");
            }
        }
    }
    public final void scheduleCheck(int phase, long delay) {
        // Must run on the main thread, because it writes the shared state that check tasks read
        // there.
        ThreadUtils.checkOnMainThread();
        // The phase is stored before posting, so the task can report why it woke.
        this.state.phase = phase;
        ServiceBundle alarmScheduler = this.alarmScheduler;
        CollectorCheckTask checkTask = new CollectorCheckTask(this);
        if (delay > 0) {
            Object alarmManager = alarmScheduler.second;
            // The trigger uses elapsedRealtime to match ELAPSED_REALTIME_WAKEUP; for example, a
            // delay of 300000 at 1000000 gives 1300000.
            long triggerAt = SystemClock.elapsedRealtime() + delay;
            Intent intent = new Intent("WAKE_UP").setClass((Context) alarmScheduler.first, NotificationCollectorMonitorService.class);
            // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT. With the same intent and request
            // code 0, each new alarm replaces the previous one.
            PendingIntent service = PendingIntent.getService((Context) alarmScheduler.first, 0, intent, 134217728);
            ((AlarmManager) alarmManager).set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, service);
        }
        ((Handler) alarmScheduler.third).postDelayed(checkTask, delay);
    }
    public NotificationCollectorMonitor(final Context context, final Provider2 provider, final SyncManager syncManager, final ElapsedTimes clock, final HomeHelper logger, final CollectorMonitorState state) {
        final ServiceBundle alarmScheduler = new ServiceBundle((AlarmManager) context.getSystemService("alarm"), context);
        final PackageWatcher packageWatcher = new PackageWatcher(context,provider,context.getPackageName(), (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE), new NotificationListenerChecker(context),
                    context.getPackageManager());
        DeviceType2 deviceType;
        final MultiTargetHolder metrics;
        // WATCH when the watch hardware feature is present; every other device is treated as
        // PHONE.
        if(context.getPackageManager().hasSystemFeature("android.hardware.type.watch")){
            deviceType = DeviceType2.WATCH;
        }else {
            deviceType = DeviceType2.PHONE;
        }
        final ServiceBundle rebooter = new ServiceBundle(context.getPackageManager(),
                (PowerManager) context.getSystemService(Context.POWER_SERVICE), context);
        final Shim prefs = new Shim((SharedPreferences) SharedPreferencesLoader.logger.get(context));
        final FlagSource flagSource = FlagSource.NONE.forContext(context);
        metrics = new MultiTargetHolder(syncManager);
        this.alarmScheduler = alarmScheduler;
        this.packageWatcher = packageWatcher;
        this.metrics = metrics;
        Preconditions.checkNotNull(deviceType);
        this.deviceType = deviceType;
        this.rebooter = rebooter;
        this.prefs = prefs;
        Preconditions.checkNotNull(flagSource);
        Preconditions.checkNotNull(clock);
        this.clock = clock;
        this.state = state;
        this.logger = logger;
    }
}
