/*
 * Starts the watch notification bridger once the notification collector has delivered its first
 * full set of notifications. The listener is registered with the collector during backend setup.
 * It reacts only to the initial-notifications callback, and every other collector callback is
 * empty. All its work runs under the owner's lock, the same lock that guards the connection and
 * fetch flags changed by the service listener and by evaluateCollectorInitialFetchConditions.
 * Bridger start-up therefore cannot interleave with them. The initializedBridger flag makes the
 * start-up run at most once, even if initial notifications arrive again.
 */
package com.google.android.clockwork.home.tmp.stream.lib;

import android.content.Context;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.google.android.clockwork.common.gcore.wearable.component.DefaultRegisterableDataApi;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.home.stream.bridger.WatchBridgerHandler;
import com.google.android.clockwork.home.stream.bridger.WatchNotificationBridger;
import com.google.android.clockwork.home.stream.bridger.BridgeModeDataListener;
import com.google.android.clockwork.home.stream.bridger.BridgedItemDataListener;
import com.google.android.clockwork.home.stream.bridger.service.NotificationBridgerService$ServiceState;
import com.google.android.clockwork.home.tmp.common.stream.notificationcollector.NotificationCollectorListener;
import com.google.android.clockwork.home.tmp.common.stream.timeline.StreamTimelineEventType;
import com.google.android.libraries.wear.wcs.contract.notification.NotificationListener;

final class DefaultStreamBackendInitializer$CollectorInitialSyncListener
    implements NotificationCollectorListener {
    final DefaultStreamBackendInitializer owner;

    public DefaultStreamBackendInitializer$CollectorInitialSyncListener(DefaultStreamBackendInitializer owner) {
          this.owner = owner;
          }

    @Override
    public final void onInitialNotifications(StatusBarNotification[] statusBarNotifications,
            NotificationListenerService.Ranking[] rankings) {
        // The notifications and rankings passed in are ignored; the only thing used is the fact
        // that the first fetch has finished.
        synchronized (this.owner.lock) {
            this.owner.finishedFirstCollectorFetch = true;
                    this.owner.streamTimeline.add(StreamTimelineEventType.NFN_LISTENER_INITIAL_FETCH_COMPLETE);
                    DefaultStreamBackendInitializer initializer = this.owner;
                    // finishedFirstCollectorFetch was set just above, so in practice only
                    // initializedBridger decides. A second initial-notifications callback finds it
                    // true and skips the registrations below.
                    if (initializer.finishedFirstCollectorFetch && !initializer.initializedBridger) {
                            LogUtil.logDOrNotUser("StreamBackendInit", "Initializing bridger");
                        // Register the bridger's listener with the stream.
                        WatchNotificationBridger bridger = initializer.bridger;
                        bridger.timeline.add(StreamTimelineEventType.BRIDGER_INITIALIZED);
                        DefaultWatchBridgerStreamInteractions interactions = bridger.stream;
                        NotificationListener notificationListener = bridger.myNotificationListener;
                        interactions.streamClient.addListener(notificationListener);
                            // Gets the initial feed data.
                            bridger.handler.requestFullSync(0L);

                            // Start listening for bridge-mode changes.
                            DefaultRegisterableDataApi registerableDataApi = bridger.registerableDataApi;
                            WatchBridgerHandler watchBridgerHandler = bridger.handler;
                        // Dereferencing the handler here throws NullPointerException before any
                        // listener is registered if the bridger has no handler.
                        watchBridgerHandler.getClass();
                        registerableDataApi.registerForDataEvents(
                            "bridge_mode",
                            new BridgeModeDataListener(watchBridgerHandler));

                            // Start listening for bridger data events.
                        DefaultRegisterableDataApi bridgerDataApi = bridger.registerableDataApi;
                        WatchBridgerHandler bridgerHandler = bridger.handler;
                        // The same null check as above, repeated for the second data-event
                        // registration.
                        bridgerHandler.getClass();
                        bridgerDataApi.registerForDataEvents(
                            "bridger",
                            new BridgedItemDataListener(
                                bridgerHandler));

                            // The flag is set only after the stream listener, the full-sync
                            // request and both data listeners are in place. If one of those calls
                            // throws, the flag stays false and a later initial-notifications
                            // callback would try the whole sequence again.
                            initializer.initializedBridger = true;
                        // Handing the bridger to the bridger service's shared state is the last
                        // step, so that state only sees a bridger whose listeners and sync request
                        // have already been set up.
                        Context context = initializer.context;
                            WatchNotificationBridger bridger2 = initializer.bridger;
                            ((NotificationBridgerService$ServiceState) NotificationBridgerService$ServiceState.STATE_INSTANCE.get(context)).listener =
                                    bridger2;
                        }
                }
    }

    /**
     * This listener only needs the end of the first fetch; interruption-filter, hint, posting,
     * ranking and removal events are left to the other collector listeners.
     */
    @Override
    public final void onInterruptionFilterChanged(int interruptionFilter) {}

    @Override
    public final void onListenerHintsChanged(int hints) {}

    @Override
    public final void onNotificationPosted(StatusBarNotification notification) {}

    @Override
    public final void onNotificationPosted(StatusBarNotification notification,
            NotificationListenerService.Ranking ranking) {}

    @Override
    public final void onNotificationRankingUpdated(NotificationListenerService.RankingMap rankingMap) {}

    @Override
    public final void onNotificationRemoved(StatusBarNotification notification) {}
}
