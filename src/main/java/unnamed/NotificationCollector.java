/*
 * Owns the CollectorHandler on the given looper, the listener list, the event recorder, and the
 * listener-service Shim and filter controller that other classes read. NotificationChangeListener
 * sends work to collectorHandler's executor, and SetNotificationsShownTask reads
 * notificationService. setActive pauses or resumes the handler's PausableHandler, and
 * disable-effect requests are forwarded to collectorHandler.
 */
package unnamed;

import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;

import android.content.Context;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import androidx.wear.ambient.MultiTargetHolder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Handles collecting notifications through a collector service and forwarding them to interested
 * listeners.
 */
public final class NotificationCollector implements StatusBarNotificationsCallback {

    public static final int TIMEOUT_MILLIS =
            (int) TimeUnit.SECONDS.toMillis(3L);

    public final Context context;
    public final CollectorHandler collectorHandler;
    public int lastDisableFlags = 0;

    /**
     * A CopyOnWriteArrayList lets listeners be added while another thread iterates the list,
     * without a ConcurrentModificationException.
     */
    public final List listeners =
            new CopyOnWriteArrayList();

    /** Responsible for recording and logging the notification bridge events. */
    public final NotificationEventRecorder eventRecorder;

    /**
     * Volatile, so a write on one thread is seen by reads on any other thread.
     */
    public volatile boolean active;
    public boolean connected;
    public InterruptionFilterController filterController;
    /**
     * May be null. SetNotificationsShownTask checks for that before using it.
     */
    public Shim notificationService;

    public NotificationCollector(Clock bridgerThreadsLooper, Context context,
                                 Looper looper) {
        this.context = context;
        this.collectorHandler =
                new CollectorHandler(
                        new MultiTargetHolder(this),
                        looper,
                        (MonotoneClock) DefaultClock.INSTANCE.get(context));
        this.eventRecorder = new NotificationEventRecorder(this, bridgerThreadsLooper);
    }

    /** Resumes the collector handler, or pauses it when {@code active} is false. */
    public final void setActive(boolean active) {
        // Resuming posts the unpause callback, so it runs on the handler's looper after messages
        // already queued there. Pausing first removes any pending unpause, so a queued resume
        // can't undo the pause, and then sets paused directly.
        if (active) {
            PausableHandler handler = (PausableHandler)
                    ((AtomicReference) collectorHandler.handlerRef).get();
            handler.post(handler.unpauseCallback);
        } else {
            PausableHandler handler = (PausableHandler) ((AtomicReference) collectorHandler.handlerRef).get();
            handler.removeCallbacks(handler.unpauseCallback);
            handler.paused = true;
        }
    }

    @Override
    public final void onNotificationRemoved(int flags) {
        LogUtil.debug("NotifCollectorService", TimerEvent.appendObject(flags, "requestDisableEffects: "));
        // Despite the callback's name, the flags are forwarded as disable effects.
        collectorHandler.requestDisableEffects(flags);
    }

    public static boolean hasOverrideGroup(StatusBarNotification notification) {
        // True only for a group summary that also has an override group key.
        return notification.getOverrideGroupKey() != null && NotificationCompat.isGroupSummary(notification.getNotification());
    }

    public final void addListener(NotificationListenerCallbacks listener) {
        listeners.add( listener);
    }

    public final void applyDisableFlags(int ready) {
        // For example, ready = 3 has bit 2 set and requests nothing, while ready = 1 requests
        // disable effect 2.
        if ((ready & 2) == 0) {
            collectorHandler.requestDisableEffects(2);
        }
    }
}
