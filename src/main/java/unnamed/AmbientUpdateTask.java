/*
 * Manages one periodic ambient update. The task registers itself in the scheduler's shared map
 * under a unique id and owns a broadcast PendingIntent carrying that id, which
 * AmbientUpdateReceiver maps back in order to call update(true). When due, update runs the
 * callback and moves the target to the next minute boundary; otherwise it arms an exact wake-up
 * alarm for the stored time. The scheduled flag and the target time are guarded by lock, so
 * schedule, unschedule, update and setTime never interleave.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.common.base.Preconditions;
import java.util.concurrent.ConcurrentHashMap;

import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class AmbientUpdateTask {
    private final PendingIntent alarmIntent;
    private final Object lock;
    final ImageResourceLoader scheduler;
    private boolean scheduled;
    private long scheduledTimeMillis;
    public final int taskId;
    private final Runnable callback;

    public AmbientUpdateTask(ImageResourceLoader scheduler, Runnable callback) {
        this.scheduler = scheduler;
        this.lock = new Object();
        Preconditions.checkNotNull(callback);
        this.callback = callback;
        // Ids already in the map are skipped: for example, counter 3 with 3 taken gives 4. If
        // another task still holds the id at put time, that previous task is flushed, so its
        // outstanding alarm's callback runs now.
        int index = ((AtomicInteger) scheduler.counter).getAndIncrement();
        while (((ConcurrentHashMap) scheduler.cache).containsKey(index)) {
            index = ((AtomicInteger) scheduler.counter).getAndIncrement();
        }
        AmbientUpdateTask previous = (AmbientUpdateTask) ((ConcurrentHashMap) scheduler.cache).put(index, this);
        if (previous != null) {
            LogUtil.warn("AmbientUpdateScheduler", TimerEvent.wrapInt(index, "Unexpected ambient update task [", "] found, flush and replace!"));
            previous.flush();
        }
        this.taskId = index;
        Intent intent = new Intent("com.google.android.clockwork.sysui.mainui.watchfaces.AmbientUpdateScheduler.UPDATE");
        // The data URI has the form index:<id>, and the receiver reads the id back from its
        // scheme-specific part. The id is also the request code, so each task gets its own
        // PendingIntent.
        intent.setData(Uri.fromParts("index", Integer.toString(this.taskId), null));
        this.alarmIntent = PendingIntent.getBroadcast(((Context) scheduler.context).getApplicationContext(), this.taskId, intent, 0);
    }

    final void flush() {
        synchronized (this.lock) {
            // Runs the callback now only if an alarm is outstanding; update cancels that alarm
            // along the way.
            if (this.scheduled) {
                this.update(true);
            }
            return;
        }
    }

    final void schedule() {
        synchronized (this.lock) {
            // A pending alarm is never moved: a new time from setTime takes effect only after
            // unschedule.
            if (!this.scheduled) {
                LogUtil.verboseFormat("AmbientUpdateScheduler", "Scheduling for task %d at time %s", this.taskId, new Date(this.scheduledTimeMillis));
                ((AlarmManager) this.scheduler.alarmManager).setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, this.scheduledTimeMillis, this.alarmIntent);
                this.scheduled = true;
            }
            return;
        }
    }

    final void unschedule() {
        synchronized (this.lock) {
            if (this.scheduled) {
                LogUtil.debugFormat("AmbientUpdateScheduler", "Unscheduling task %d", this.taskId);
                ((AlarmManager) this.scheduler.alarmManager).cancel(this.alarmIntent);
                this.scheduled = false;
            }
            return;
        }
    }

    public final void update(boolean force) {
        int runNow = 0;
        synchronized (this.lock) {
            long now = ((ElapsedTimes) this.scheduler.bundle).getCreatedAt();
            boolean enabled = ((AtomicBoolean) this.scheduler.enabled).get();
            // The task is due when scheduling is disabled, when the call is forced, or when now
            // has reached the stored target.
            boolean due = !enabled || force || now >= this.scheduledTimeMillis;
            if (due) {
                runNow = 1;
            }
            if (runNow != 0) {
                this.unschedule();
                // Example: now = 125,000 ms gives 125,000 / 60,000 = 2, plus 1, times 60,000 =
                // 180,000. While scheduling is disabled, the target is left unchanged.
                if (((AtomicBoolean) this.scheduler.enabled).get()) {
                    // Next update at the start of the following minute.
                    this.scheduledTimeMillis = TimeUnit.MINUTES.toMillis(1L) * (now / TimeUnit.MINUTES.toMillis(1L) + 1L);
                }
            } else {
                this.schedule();
            }
        }
        // The callback runs after the lock is released, so calls to schedule, unschedule or
        // setTime from other threads are not blocked while it runs.
        if (runNow != 0) {
            this.callback.run();
        }
    }

    final void dispose() {
        this.unschedule();
        this.alarmIntent.cancel();
    }

    final void setTime(long timeMillis) {
        synchronized (this.lock) {
            this.scheduledTimeMillis = timeMillis;
            return;
        }
    }

    final void refresh() {
        this.update(false);
    }
}
