/*
 * Throttles update requests for one component and delivers them to a weakly held TileLoader on a
 * given executor. State shared under lock records the last dispatch time, the next planned time
 * and a lower bound, with Long.MAX_VALUE meaning none. update and requestUpdate plan a time from
 * the normal, short or important interval. resume then posts updateRunnable for that time on a
 * main-looper Handler, or dispatches at once if the time is due, and pause removes the posted
 * runnable. setListener must run before the first dispatch.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;

import java.util.Objects;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class UpdateScheduler {
    /**
     * Weak, so the scheduler does not keep the TileLoader alive; once the reference is cleared,
     * dispatchUpdate resets state without delivering.
     */
    private WeakReference listenerRef;
    private Executor executor;
    /**
     * Volatile because update reads it before taking the lock.
     */
    private volatile boolean importantForUser;
    private final Runnable updateRunnable = new DispatchRunnable5(this, 8);
    /**
     * True between resume and pause: while set, planned times are posted to the handler; while
     * clear, they are only recorded.
     */
    private boolean callbackPending;
    /**
     * Planned time on the getUpdatedAt clock; Long.MAX_VALUE means nothing is planned.
     */
    private long nextUpdateTime;
    /**
     * Lower bound that setUpdateDelay will not plan below; Long.MAX_VALUE when unset.
     */
    private long minUpdateTime;
    /**
     * getUpdatedAt value at the last dispatch; it starts at 0, so the first update is not
     * throttled once the clock passes the interval.
     */
    private long lastUpdateTime;
    private final Object lock;
    private final ElapsedTimes clock;
    private final ComponentName component;
    private final long normalInterval;
    private final long shortInterval;
    private final long importantInterval;
    private final Handler handler;

    private final void scheduleCallback() {
        if (this.callbackPending) {
            return;
        }
        if (this.nextUpdateTime != Long.MAX_VALUE) {
            long now = this.clock.getUpdatedAt();
            long nextTime = this.nextUpdateTime;
            // A time already reached dispatches at once on the caller's thread instead of posting.
            if (now >= nextTime) {
                onUpdateTriggered();
            } else {
                // The delay is measured on getUpdatedAt and added to getExpiresAt to give the
                // postAtTime target; component is the token that removeCallbacks later matches.
                long delay = nextTime - this.clock.getUpdatedAt();
                long triggerAt = this.clock.getExpiresAt() + delay;
                this.handler.postAtTime(this.updateRunnable, this.component, triggerAt);
            }
        }
        this.callbackPending = true;
    }

    private final void dispatchUpdate() {
        this.lastUpdateTime = this.clock.getUpdatedAt();
        // listenerRef is read without a null check, so setListener must have run first.
        TileLoader tileLoader = (TileLoader) this.listenerRef.get();
        this.nextUpdateTime = Long.MAX_VALUE;
        this.minUpdateTime = Long.MAX_VALUE;
        if (tileLoader != null) {
            Executor executor = this.executor;
            Objects.requireNonNull(tileLoader);
            DispatchRunnable5 dispatch = new DispatchRunnable5(tileLoader, 9);
            executor.execute(new NamedRunnable("PTUpdateScheduler", dispatch));
        }
        this.importantForUser = false;
    }

    private final void rescheduleAt(long nextTime, long minTime) {
        // cancelPending clears importantForUser, so its value is saved and restored around the
        // call.
        boolean important = this.importantForUser;
        cancelPending();
        this.importantForUser = important;
        this.nextUpdateTime = nextTime;
        this.minUpdateTime = minTime;
        // While paused, the time is only recorded, and resume posts it later.
        if (this.callbackPending) {
            long delay = nextTime - this.clock.getUpdatedAt();
            long triggerAt = this.clock.getExpiresAt() + delay;
            this.handler.postAtTime(this.updateRunnable, this.component, triggerAt);
        }
    }

    public final void cancelPending() {
        synchronized (this.lock) {
            this.handler.removeCallbacks(this.updateRunnable, this.component);
            this.nextUpdateTime = Long.MAX_VALUE;
            this.minUpdateTime = Long.MAX_VALUE;
            this.importantForUser = false;
            return;
        }
    }

    public final void onUpdateTriggered() {
        synchronized (this.lock) {
            // Ignores a trigger that arrives when nothing is planned, for example after
            // cancelPending.
            if (this.nextUpdateTime == Long.MAX_VALUE) {
                LogUtil.info("PTUpdateScheduler", "Received update notification, but no update was scheduled");
                return;
            }
            dispatchUpdate();
            return;
        }
    }

    public final void setUpdateDelay(long delay) {
        synchronized (this.lock) {
            boolean wasPending = this.callbackPending;
            if (wasPending) {
                cancelCallback();
            }
            // A zero delay drops the last dispatch time so that only minUpdateTime bounds the
            // plan: minUpdateTime 5000 plans 5000, and Long.MAX_VALUE leaves nothing planned.
            if (delay == 0L) {
                this.lastUpdateTime = 0L;
                delay = 0L;
            }
            // Example: lastUpdateTime 3000, delay 500 and minUpdateTime 2000 plan 3500.
            this.nextUpdateTime = Math.max(this.minUpdateTime, this.lastUpdateTime + delay);
            if (wasPending) {
                scheduleCallback();
            }
            return;
        }
    }

    public final void requestUpdate(long delay, boolean useShortInterval) {
        synchronized (this.lock) {
            // The first argument acts as a time, not a span. Example: lastUpdateTime 1000,
            // interval 600 and delay 1200 plan 1600, with minUpdateTime 1200.
            rescheduleAt(Math.max(delay, this.lastUpdateTime + getInterval(useShortInterval)), delay);
            return;
        }
    }

    public final void setListener(TileLoader tileLoader, Executor executor) {
        synchronized (this.lock) {
            this.listenerRef = new WeakReference<>(tileLoader);
            this.executor = executor;
            return;
        }
    }

    public final void update(boolean force, boolean useShortInterval, FetchReason reason) {
        boolean important = this.importantForUser;
        cancelPending();
        // Must be set before getEffectiveInterval reads it.
        this.importantForUser = important || reason == FetchReason.IMPORTANT_FOR_USER;
        long now = this.clock.getUpdatedAt();
        long effectiveInterval = getEffectiveInterval(useShortInterval);
        synchronized (this.lock) {
            long nextTime = this.lastUpdateTime + effectiveInterval;
            // Example: lastUpdateTime 1000, interval 600 and now 1200 plan 1600 unless force is
            // set. At now 1700, or with force, it dispatches at once when resumed; otherwise it
            // marks now as due, so resume dispatches immediately.
            if (now < nextTime && !force) {
                rescheduleAt(nextTime, now);
            } else if (this.callbackPending) {
                dispatchUpdate();
            } else {
                this.nextUpdateTime = now;
            }
            return;
        }
    }

    public UpdateScheduler(Context context, ElapsedTimes clock, long normalInterval, long shortInterval, long importantInterval, ComponentName component) {
        this.callbackPending = false;
        this.nextUpdateTime = Long.MAX_VALUE;
        this.minUpdateTime = Long.MAX_VALUE;
        this.lastUpdateTime = 0L;
        this.lock = new Object();
        this.clock = clock;
        this.component = component;
        this.normalInterval = normalInterval;
        this.shortInterval = shortInterval;
        this.importantInterval = importantInterval;
        Handler handler = new Handler(context.getMainLooper());
        this.handler = handler;
    }

    private final void cancelCallback() {
        if (!this.callbackPending) {
            return;
        }
        this.handler.removeCallbacks(this.updateRunnable, this.component);
        this.callbackPending = false;
    }

    public final long getInterval(boolean useShortInterval) {
        return useShortInterval ? this.shortInterval : this.normalInterval;
    }

    /**
     * importantInterval applies only while importantForUser is set, and only when shorter.
     * Example: base 600 and important 200 give 200, while important 900 keeps 600.
     */
    final long getEffectiveInterval(boolean useShortInterval) {
        long interval = getInterval(useShortInterval);
        if (this.importantForUser) {
            long important = this.importantInterval;
            if (important < interval) {
                return important;
            }
        }
        return interval;
    }

    /**
     * Unlike cancelPending, pause keeps the planned times, so resume can post them again.
     */
    public final void pause() {
        synchronized (this.lock) {
            cancelCallback();
            return;
        }
    }

    public final void resume() {
        synchronized (this.lock) {
            scheduleCallback();
            return;
        }
    }

    public final void requestImmediateUpdate() {
        setUpdateDelay(0L);
    }
}
