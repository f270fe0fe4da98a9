/*
 * Wraps one runnable for ambient-mode updates and shares the scheduler's lock, clock, handler and
 * offload flag. updateTask either runs the work now or, while in ambient offload with the next
 * update time not yet reached, posts a delayed callback through schedule. When that callback fires
 * it calls updateTask(true), which runs the work regardless of the time. The scheduled flag keeps
 * at most one callback posted, and unschedule clears it before each run.
 */
package com.google.android.clockwork.home.watchfaces;

import java.util.concurrent.TimeUnit;

import com.google.common.base.Preconditions;

/** Task abstracting a single scheduled block of work. */
final class AmbientUpdateScheduler$Task {
    private long nextUpdateTimeMs;
    private final Runnable taskRunnable;
    public final AmbientUpdateScheduler scheduler;
    public boolean scheduled;
    private final Runnable scheduledUpdateRunnable = new AmbientUpdateScheduler$Task$$Lambda$0(this);

    AmbientUpdateScheduler$Task(AmbientUpdateScheduler scheduler, Runnable taskRunnable) {
        this.scheduler = scheduler;
        this.taskRunnable = (Runnable) Preconditions.checkNotNull(taskRunnable);
    }

    final void setNextUpdateTimeMs(long nextUpdateTimeMs) {
        synchronized (scheduler.lock) {
            this.nextUpdateTimeMs = nextUpdateTimeMs;
        }
    }

    final void schedule() {
        synchronized (scheduler.lock) {
            if (!scheduled) {
                // The delay is measured on the scheduler's clock; if nextUpdateTimeMs has already
                // passed, delayMs is negative.
                long delayMs = nextUpdateTimeMs - scheduler.clock.getCurrentTimeMs();
                scheduler.handler.postDelayed(scheduledUpdateRunnable, delayMs);
                scheduled = true;
            }
        }
    }

    final void unschedule() {
        synchronized (scheduler.lock) {
            if (scheduled) {
                scheduler.handler.removeCallbacks(scheduledUpdateRunnable);
                scheduled = false;
            }
        }
    }

    final void updateTask(boolean ignoreTime) {
        synchronized (scheduler.lock) {
            long currentTimeMs = scheduler.clock.getCurrentTimeMs();
            // The work runs now unless three things all hold: offload is on, the call is not
            // forced, and it is still early. Outside offload, time is never checked.
            if (!(scheduler.inAmbientOffload && !ignoreTime && currentTimeMs < nextUpdateTimeMs)) {
                unschedule();
                if (scheduler.inAmbientOffload) {
                    // Next update at the start of the following minute.
                    long oneMinute = TimeUnit.MINUTES.toMillis(1);
                    // This rounds strictly up to the next whole minute: at 125,000 ms the next
                    // update is 180,000 ms, and at exactly 120,000 ms it is also 180,000 ms.
                    nextUpdateTimeMs = (1 + (currentTimeMs / oneMinute)) * TimeUnit.MINUTES.toMillis(1);
                }
                taskRunnable.run();
            } else {
                schedule();
            }
        }
    }
}
