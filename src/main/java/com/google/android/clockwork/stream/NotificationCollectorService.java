package com.google.android.clockwork.stream;

import android.content.Intent;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.function.Consumer;

/**
 * Every listener callback is handed to the listeners registered in the context-wide state fetched
 * in onCreate, so no callback may run before onCreate has assigned it.
 */
public class NotificationCollectorService extends NotificationListenerService
{
    public static final int DEFAULT_FLAGS = 0;
    private NotificationCollectorService$ServiceState dispatcher;

    @Override
    public final void dump(FileDescriptor fileDescriptor, PrintWriter outWriter, String[] args) {
        Object[] objArr = new Object[1];
        NotificationCollectorService$ServiceState dispatcher = this.dispatcher;
        int intValue;
        // The callback count is read under the holder's lock so the number printed is one
        // consistent snapshot even while listeners are added or removed.
        synchronized (dispatcher.lock) {
            intValue = dispatcher.listeners.size();
        }
        objArr[0] = Integer.valueOf(intValue);
        outWriter.printf("Dumping from %d listeners:\n", objArr);
        dispatch(listener -> listener.dump(outWriter, args));
    }

    @Override
    public final IBinder onBind(Intent intent) {
        NotificationCollectorService$ServiceState dispatcher = this.dispatcher;
        // Storing the intent and dispatching the bind action happen in one lock hold, so other
        // code taking this lock never sees the new intent without the action already dispatched.
        synchronized (dispatcher.lock) {
            dispatcher.bindingIntent = intent;
            dispatch(listener -> listener.onBind(intent));
        }
        return super.onBind(intent);
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification statusBarNotification)
    {
        dispatch(listener -> listener.onNotificationPosted(statusBarNotification));
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification statusBarNotification, NotificationListenerService.RankingMap rankingMap) {
        dispatch(listener -> listener.onNotificationPosted(statusBarNotification, rankingMap));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The holder comes from the per-context lookup and is told about this instance; onDestroy
        // undoes the registration.
        dispatcher = NotificationCollectorService$ServiceState.STATE_INSTANCE.get(this);
        setCollector(this);
    }

    @Override
    public final void onDestroy() {
        // Cleared before super.onDestroy so the holder drops its reference before the service is
        // torn down.
        setCollector(null);
        super.onDestroy();
    }

    @Override
    public final void onInterruptionFilterChanged(int i) {
        dispatch(listener -> listener.onInterruptionFilterChanged(i));
    }

    @Override
    public void onListenerConnected() {
        setConnected(true);
    }

    @Override
    public final void onListenerDisconnected() {
        setConnected(false);
    }

    @Override
    public final void onListenerHintsChanged(int i) {
        dispatch(listener -> listener.onListenerHintsChanged(i));
    }

    @Override
    public final void onNotificationRankingUpdate(NotificationListenerService.RankingMap rankingMap) {
        dispatch(listener -> listener.onNotificationRankingUpdate(rankingMap));
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification statusBarNotification) {
        dispatch(listener -> listener.onNotificationRemoved(statusBarNotification));
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        dispatch(listener -> listener.onUnbind(intent));
        return super.onUnbind(intent);
    }

    /**
     * Applies the call to each listener in registration order while holding the state's lock.
     * Calls from setCollector and setConnected re-enter the same monitor, which Java allows.
     */
    private void dispatch(Consumer<NotificationCollectorService$NotificationServiceListener> call) {
        synchronized (dispatcher.lock) {
            for (NotificationCollectorService$NotificationServiceListener listener : dispatcher.listeners) {
                call.accept(listener);
            }
        }
    }

    /**
     * The stored intent is cleared on every change. A null collector is reported as a destroy; any
     * other collector is handed to the listeners' init.
     */
    private void setCollector(NotificationCollectorService collector) {
        synchronized (dispatcher.lock) {
            dispatcher.service = collector;
            dispatcher.bindingIntent = null;
            if (collector == null) {
                dispatch(NotificationCollectorService$NotificationServiceListener::onDestroy);
            } else {
                dispatch(listener -> listener.init(collector, true));
            }
        }
    }

    private void setConnected(boolean connected) {
        synchronized (dispatcher.lock) {
            // The field is set before dispatch, so listeners reading it during the callback see
            // the new value.
            dispatcher.listenerConnected = connected;
            dispatch(connected
                    ? NotificationCollectorService$NotificationServiceListener::onListenerConnected
                    : NotificationCollectorService$NotificationServiceListener::onListenerDisconnected);
        }
    }
}
