package com.google.android.clockwork.stream;

import android.content.Intent;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import unnamed.AmbientNotificationListener;
import unnamed.NotificationCollectorHolder;
import unnamed.NotificationListenerAction;
import unnamed.NotificationPostAndDumpAction;

/**
 * Every listener callback is wrapped as an action and handed to the holder fetched in onCreate, so
 * no callback may run before onCreate has assigned it.
 */
public class NotificationCollectorService extends NotificationListenerService
{
    public static final int DEFAULT_FLAGS = 0;
    private NotificationCollectorHolder dispatcher;

    @Override
    public final void dump(FileDescriptor fileDescriptor, PrintWriter outWriter, String[] args) {
        Object[] objArr = new Object[1];
        NotificationCollectorHolder dispatcher = this.dispatcher;
        int intValue;
        // The callback count is read under the holder's lock so the number printed is one
        // consistent snapshot even while listeners are added or removed.
        synchronized (dispatcher.lock) {
            intValue = dispatcher.callbacks.size();
        }
        objArr[0] = Integer.valueOf(intValue);
        outWriter.printf("Dumping from %d listeners:\n", objArr);
        this.dispatcher.dispatch(new NotificationPostAndDumpAction(outWriter, args, 1));
    }

    @Override
    public final IBinder onBind(Intent intent) {
        NotificationCollectorHolder dispatcher = this.dispatcher;
        // Storing the intent and dispatching the bind action happen in one lock hold, so other
        // code taking this lock never sees the new intent without the action already dispatched.
        synchronized (dispatcher.lock) {
            dispatcher.intent = intent;
            dispatcher.dispatch(new NotificationListenerAction(intent, 5));
        }
        return super.onBind(intent);
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification statusBarNotification)
    {
        // The trailing integers pick the event kind within each action class (here 1 posted, 2
        // removed, 3 unbind, 5 bind, 0 ranking), so codes must stay distinct per class.
        dispatcher.dispatch(new NotificationListenerAction(statusBarNotification, 1));
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification statusBarNotification, NotificationListenerService.RankingMap rankingMap) {
        dispatcher.dispatch(new NotificationPostAndDumpAction(statusBarNotification, rankingMap, 0));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The holder comes from the per-context lookup and is told about this instance; onDestroy
        // undoes the registration.
        dispatcher = (NotificationCollectorHolder) NotificationCollectorHolder.TAG.get(this);
        dispatcher.setCollector(this);
    }

    @Override
    public final void onDestroy() {
        // Cleared before super.onDestroy so the holder drops its reference before the service is
        // torn down.
        dispatcher.setCollector(null);
        super.onDestroy();
    }

    @Override
    public final void onInterruptionFilterChanged(int i) {
        dispatcher.dispatch(new AmbientNotificationListener(i, 1));
    }

    @Override
    public void onListenerConnected() {
        dispatcher.setConnected(true);
    }

    @Override
    public final void onListenerDisconnected() {
        dispatcher.setConnected(false);
    }

    @Override
    public final void onListenerHintsChanged(int i) {
        dispatcher.dispatch(new AmbientNotificationListener(i, 0));
    }

    @Override
    public final void onNotificationRankingUpdate(NotificationListenerService.RankingMap rankingMap) {
        dispatcher.dispatch(new NotificationListenerAction(rankingMap, 0));
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification statusBarNotification) {
        dispatcher.dispatch(new NotificationListenerAction(statusBarNotification, 2));
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        dispatcher.dispatch(new NotificationListenerAction(intent, 3));
        return super.onUnbind(intent);
    }
}
