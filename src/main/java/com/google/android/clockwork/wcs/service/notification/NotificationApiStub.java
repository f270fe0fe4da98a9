/*
 * Serves a binder notification API for clients by reading from and writing to a migration stream
 * manager, a notification collector, an interruption filter controller and a muted apps list.
 * Every API method except getApiVersion and dumpState runs its body through the lazily fetched
 * ApiMetricsLogger, tagged with a WcsCounter and a method name, and returns the body's result.
 * Queries build lists or data objects from the stream manager's current items. Dismiss, mark-shown
 * and unpin calls forward to the stream manager or, depending on a feature flag, to one of two op
 * queues. Clients subscribe through a callback list whose first and last members attach and detach
 * two shared listeners. Image and asset calls check their inputs, return an integer code at once,
 * and hand results to client callbacks later on background executors.
 */
package com.google.android.clockwork.wcs.service.notification;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.service.notification.NotificationListenerService;
import androidx.core.app.NotificationCompat;
import android.util.Log;

import androidx.core.app.Person;

import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.home.tmp.common.stream.internal.DefaultAndroidNotificationApi;
import com.google.android.clockwork.home.tmp.common.stream.notificationcollector.CollectorHandler;
import com.google.android.clockwork.home.tmp.common.stream.notificationcollector.CollectorHandler$CollectorMessage;
import com.google.android.clockwork.home.tmp.common.stream.notificationcollector.CollectorIntents;
import com.google.android.clockwork.home.tmp.common.stream.notificationpreferences.NotificationPreferencesMonitor;
import com.google.android.clockwork.home.tmp.common.stream.timeline.StreamTimelineEventType;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.NotificationDatabaseManager;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.NotificationDatabaseManagerImpl;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.NotificationDatabaseManagerImpl$$ExternalSyntheticLambda0;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.NotificationDatabaseManagerImpl$$ExternalSyntheticLambda1;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.NotificationDatabaseManagerImpl$$ExternalSyntheticLambda5;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.WatchStreamManagerImpl;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.MarkAllReadOp;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.UnpinItemsOp;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.MarkItemReadOp;
import com.google.android.clockwork.home.tmp.mutedapps.MutedAppsList;
import com.google.android.clockwork.home.tmp.stream.init.InterruptionFilterController;
import com.google.android.clockwork.home.tmp.stream.lib.MigrationStreamContents;
import com.google.android.clockwork.home.tmp.stream.lib.MigrationStreamManager;
import com.google.android.clockwork.home.tmp.stream.lib.NotificationCollector;
import com.google.android.clockwork.wcs.api.notification.NotificationApi;
import com.google.android.clockwork.wcs.api.notification.NotificationApi$Stub;
import com.google.android.clockwork.wcs.api.notification.NotificationApiListener;
import com.google.android.clockwork.wcs.api.notification.OnNotificationDataAssetOpened;
import com.google.android.clockwork.wcs.api.notification.OnNotificationImageFetched;
import com.google.android.clockwork.wcs.service.base.ApiMetricsLogger;
import com.google.android.clockwork.wcs.util.metric.clearcut.WcsCounter;
import com.google.android.libraries.wear.wcs.contract.graphic.CwImage;
import com.google.android.libraries.wear.wcs.contract.notification.CancelAllNotificationsRequest;
import com.google.android.libraries.wear.wcs.contract.notification.MuteAppInfo;
import com.google.android.libraries.wear.wcs.contract.notification.NotificationCountData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.TopLevelItemIdAndSize;
import com.google.android.libraries.wear.wcs.contract.notification.TopLevelItemIdAndSize$Builder;
import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.MessageImageProvider;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.Lazy;

import googledata.experiments.mobile.wear.features.StreamBackgroundExecution;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of the stubs for NotificationApi.
 */
public final class NotificationApiStub extends NotificationApi$Stub implements Dumpable {
    /**
     * Used to load message and person images, to open message data assets and to size drawables
     * converted to bitmaps in toBitmap.
     */
    public final Context context;
    /**
     * Receives the same callback list as wcsStreamListener. It is attached when the first client
     * subscribes and detached when the last one unsubscribes.
     */
    public final WcsStreamDatabaseListener wcsStreamDatabaseListener;
    /**
     * Also built over the shared callback list. While any client is subscribed, it is both the
     * stream manager's sysui listener and a listener of the preferences monitor.
     */
    public final WcsStreamListener wcsStreamListener;
    public final MigrationStreamManager migrationStreamManager;
    public final InterruptionFilterController interruptionFilterController;
    public final NotificationCollector notificationCollector;
    public final NotificationPreferencesMonitor notificationPreferencesMonitor;
    /**
     * Client listeners registered through subscribe. Its registered count decides when the two
     * shared listeners are attached (count goes to 1) and detached (count drops to 0).
     */
    public final RemoteCallbackList notificationApiListeners;
    public final MutedAppsList mutedAppsList;
    /**
     * Supplies the background executor that image and asset futures are transformed on, and the
     * ordered background executor that runs blocking image loads.
     */
    public final IExecutors executors;
    /**
     * Fetched with get() inside each API call rather than in the constructor, so the metrics
     * logger is not needed until the first call is made.
     */
    private final Lazy apiLogger;

    public NotificationApiStub(Context context,
            MigrationStreamManager migrationStreamManager,
            InterruptionFilterController interruptionFilterController,
            IExecutors executors,
            NotificationCollector notificationCollector,
            NotificationPreferencesMonitor notificationPreferencesMonitor,
            MutedAppsList mutedAppsList,
            Lazy apiLogger) {
        this.context = context;
        this.migrationStreamManager = migrationStreamManager;
        this.interruptionFilterController = interruptionFilterController;
        this.executors = executors;
        this.notificationCollector = notificationCollector;
        this.notificationPreferencesMonitor = notificationPreferencesMonitor;
        this.mutedAppsList = mutedAppsList;
        this.apiLogger = apiLogger;
        // The list must exist before the two listeners are built, because both listeners are
        // constructed with it and later dispatch through that same instance.
        this.notificationApiListeners = new RemoteCallbackList();
        this.wcsStreamDatabaseListener = new WcsStreamDatabaseListener(notificationApiListeners);
        this.wcsStreamListener = new WcsStreamListener(notificationApiListeners);
    }

    @Override
    public final void dumpState(IndentingPrintWriter ipw, boolean dumpAll) {
        // Increases the indent before printing and decreases it afterward, so sections dumped
        // later keep their own indentation. dumpAll does not change the output.
        ipw.increaseIndent();
        ipw.println("NotificationApi");
        ipw.printPairLn("Number of registered listeners = ",
                notificationApiListeners.getRegisteredCallbackCount());
        ipw.decreaseIndent();
    }

    @Override
    public final int getApiVersion() {
        // A constant that reads no state, so it answers even before any stream data has loaded.
        return 1;
    }

    @Override
    public final List getActiveNotificationsByIds(final List notificationIds) {
        // The logger returns whatever the lambda returns, so the cast matches the ImmutableList
        // that the builder produces.
        return (ImmutableList) ((ApiMetricsLogger) apiLogger.get()).log(() -> {
                ImmutableList.Builder builder = new ImmutableList.Builder();
                // The result keeps the order of the stream's top-level items, not the order of the
                // requested ids.
                List topLevelItems = migrationStreamManager.getTopLevelItems();
                int i = 0;
                for (int size = topLevelItems.size(); i < size; i++) {
                    TopLevelStreamItem topLevelStreamItem = (TopLevelStreamItem) topLevelItems.get(i);
                    // A linear contains check per item. For items A, B and C with ids [C, X, A, C]
                    // requested, the result is [A, C]: the unknown X is skipped, and the repeated
                    // C appears only once because each item is checked once.
                    if (notificationIds.contains(topLevelStreamItem.getId())) {
                        builder.add(topLevelStreamItem);
                    }
                }
                return builder.build();
        }, WcsCounter.NOTIFICATION_API_GET_ACTIVE_NOTIFICATIONS_BY_IDS, "NotificationApi",
                "getActiveNotificationsByIds");
    }

    @Override
    public final List getActiveNotificationIdsAndSizes() {
        return (ImmutableList) ((ApiMetricsLogger) apiLogger.get()).log(() -> {
                ImmutableList.Builder builder = new ImmutableList.Builder();
                // Walks every top-level item, so the result has exactly one entry per item, in
                // stream order. An empty stream gives an empty list.
                List topLevelItems = migrationStreamManager.getTopLevelItems();
                int i = 0;
                for (int size = topLevelItems.size(); i < size; i++) {
                    TopLevelStreamItem topLevelStreamItem = (TopLevelStreamItem) topLevelItems.get(i);
                    TopLevelItemIdAndSize$Builder itemIdAndRevision = TopLevelItemIdAndSize.newBuilder();
                    // The item's id and revision pair is stored as-is next to its size, so callers
                    // can fetch only the items whose size they accept.
                    itemIdAndRevision.setItemIdAndRevision(topLevelStreamItem.getId());
                    itemIdAndRevision.setItemSize(topLevelStreamItem.getItemSize());
                    builder.add(itemIdAndRevision.build());
                }
                return builder.build();
        }, WcsCounter.NOTIFICATION_API_GET_ACTIVE_NOTIFICATION_IDS, "NotificationApi",
                "getActiveNotificationIds");
    }

    @Override
    public final List getActiveNotifications() {
        // The method reference hands back the stream manager's list itself. The cast requires
        // getTopLevelItems to return an ImmutableList; any other list type would fail the cast
        // here.
        return (ImmutableList) ((ApiMetricsLogger) apiLogger.get()).log(migrationStreamManager::getTopLevelItems,
                WcsCounter.NOTIFICATION_API_GET_ACTIVE_NOTIFICATIONS, "NotificationApi", "getActiveNotifications");
    }

    @Override
    public final int cancelAllNotifications(final int reason) {
        return (Integer) ((ApiMetricsLogger) apiLogger.get()).log(() -> {
                // Dismiss-all needs no ids, so an empty list is passed. The reason code is
                // forwarded unchanged, and the call always reports 0.
                migrationStreamManager.dismissWithType(StreamTimelineEventType.STREAM_DISMISS_ALL, ImmutableList.of(), reason);
                return 0;
        }, WcsCounter.NOTIFICATION_API_CANCEL_ALL_NOTIFICATIONS, "NotificationApi", "cancelAllNotifications");
    }

    @Override
    public final int cancelNotifications(final List notificationIds, final int reason) {
        return (Integer) ((ApiMetricsLogger) apiLogger.get()).log(() -> {
                // The caller's list is passed through without checking that the ids exist; the
                // stream manager decides what to do with unknown ids.
                migrationStreamManager.dismissWithType(StreamTimelineEventType.STREAM_DISMISS_MULTIPLE,
                        notificationIds, reason);
                return 0;
        }, WcsCounter.NOTIFICATION_API_CANCEL_NOTIFICATIONS, "NotificationApi", "cancelNotifications");
    }

    @Override
    public final int cancelNotification(final StreamItemIdAndRevision notificationId, final int reason) {
        return (Integer) ((ApiMetricsLogger) apiLogger.get()).log(() -> {
                // The single id is wrapped in a one-element list and dismissed as a swipe. A null
                // id would make ImmutableList.of throw before dismissWithType is reached.
                migrationStreamManager
                        .dismissWithType(StreamTimelineEventType.STREAM_DISMISS_FROM_SWIPE, ImmutableList.of(notificationId),
                                reason);
                return 0;
        }, WcsCounter.NOTIFICATION_API_CANCEL_NOTIFICATION, "NotificationApi", "cancelNotification");
    }

    @Override
    public final int setNotificationShown(final StreamItemIdAndRevision notificationId) {
        return (Integer) ((ApiMetricsLogger) apiLogger.get()).log(() -> {
                MigrationStreamContents migrationStreamContents = migrationStreamManager.streamContents;
                // The flag is read on every call, so a change takes effect on the next request
                // without rebuilding this stub.
                if (StreamBackgroundExecution.enabled()) {
                    NotificationDatabaseManager notificationDatabaseManager = migrationStreamContents.notificationDatabaseManager;
                    // The newest revision the synchronous adapter has seen is captured first, so
                    // the op is tied to the stream state as of this call.
                    long mostRecentRevision = migrationStreamContents.synchronousAdapter.getMostRecentRevision();
                    LogUtil.logDOrNotUser("NotificationDbManager", "markItemRead()");
                    NotificationDatabaseManagerImpl notificationDatabaseManagerImpl = (NotificationDatabaseManagerImpl) notificationDatabaseManager;
                    // The database path only queues op 7 and returns without waiting for it to be
                    // applied.
                    notificationDatabaseManagerImpl.executeOp(7, new NotificationDatabaseManagerImpl$$ExternalSyntheticLambda5(
                            notificationDatabaseManagerImpl, notificationId, mostRecentRevision));
                } else {
                    long mostRecentRevision2 = migrationStreamContents.synchronousAdapter.getMostRecentRevision();
                    WatchStreamManagerImpl watchStreamManagerImpl = (WatchStreamManagerImpl) migrationStreamContents.watchStreamManager;
                    // postOp returns the revision number assigned to the queued op. That number is
                    // logged and then waited on.
                    long postOp = watchStreamManagerImpl.postOp(
                            7,
                            new MarkItemReadOp(
                                    watchStreamManagerImpl, notificationId, mostRecentRevision2));
                    // The builder's capacity is only a sizing hint for the log text; the length of
                    // the id string is added so the message fits without growing.
                    StringBuilder sb = new StringBuilder(String.valueOf(
                            String.valueOf(notificationId)).length() + 53);
                    sb.append("Promised mark-item-read @ r#");
                    sb.append(postOp);
                    sb.append(" for ");
                    sb.append(String.valueOf(notificationId));
                    Log.d("WatchStreamManager", sb.toString());
                    // Blocks the binder thread until the adapter has seen the event at that
                    // revision, so the item is marked before this method returns 0.
                    migrationStreamContents.synchronousAdapter.blockForEvent(postOp);
                }
                return 0;
        }, WcsCounter.NOTIFICATION_API_SET_NOTIFICATION_SHOWN, "NotificationApi", "setNotificationShown");
    }

    @Override
    public final int setAllNotificationsShown() {
        return (Integer) ((ApiMetricsLogger) apiLogger.get()).log(() -> {
                MigrationStreamContents migrationStreamContents = migrationStreamManager.streamContents;
                // Mirrors setNotificationShown with op 6 and no item id: the database path queues
                // and returns, while the other path waits for the posted revision.
                if (StreamBackgroundExecution.enabled()) {
                    NotificationDatabaseManager notificationDatabaseManager = migrationStreamContents.notificationDatabaseManager;
                    long mostRecentRevision = migrationStreamContents.synchronousAdapter.getMostRecentRevision();
                    LogUtil.logDOrNotUser("NotificationDbManager", "markAllItemsRead()");
                    NotificationDatabaseManagerImpl notificationDatabaseManagerImpl = (NotificationDatabaseManagerImpl) notificationDatabaseManager;
                    notificationDatabaseManagerImpl.executeOp(6, new NotificationDatabaseManagerImpl$$ExternalSyntheticLambda0(
                            notificationDatabaseManagerImpl, mostRecentRevision));
                } else {
                    // The revision is read before posting, so the op covers items up to what the
                    // adapter had seen at that moment.
                    long mostRecentRevision2 = migrationStreamContents.synchronousAdapter.getMostRecentRevision();
                    WatchStreamManagerImpl watchStreamManagerImpl = (WatchStreamManagerImpl) migrationStreamContents.watchStreamManager;
                    long postOp = watchStreamManagerImpl.postOp(
                            6,
                            new MarkAllReadOp(watchStreamManagerImpl,
                                    mostRecentRevision2));
                    StringBuilder sb = new StringBuilder(47);
                    sb.append("Promised mark-all-read @ r#");
                    sb.append(postOp);
                    Log.d("WatchStreamManager", sb.toString());
                    // Waits for the op's own revision before reporting 0, so a follow-up read sees
                    // every item marked.
                    migrationStreamContents.synchronousAdapter.blockForEvent(postOp);
                }
                return 0;
        }, WcsCounter.NOTIFICATION_API_SET_ALL_NOTIFICATIONS_SHOWN, "NotificationApi", "setAllNotificationsShown");
    }

    @Override
    public final int unpinItems(final long revision) {
        return (Integer) ((ApiMetricsLogger) apiLogger.get()).log(() -> {
                MigrationStreamContents migrationStreamContents = migrationStreamManager.streamContents;
                // Same two-path pattern with op 8. Both paths clamp the caller's revision to at
                // least the adapter's newest revision.
                if (StreamBackgroundExecution.enabled()) {
                    NotificationDatabaseManager notificationDatabaseManager = migrationStreamContents.notificationDatabaseManager;
                    // Example: if the newest revision is 12 and the caller asks for 9, the op gets
                    // 12; if the caller asks for 20, it gets 20. The revision is never below the
                    // adapter's current one.
                    long max = Math.max(migrationStreamContents.synchronousAdapter.getMostRecentRevision(), revision);
                    LogUtil.logDOrNotUser("NotificationDbManager", "unpinItems()");
                    NotificationDatabaseManagerImpl notificationDatabaseManagerImpl = (NotificationDatabaseManagerImpl) notificationDatabaseManager;
                    notificationDatabaseManagerImpl.executeOp(8, new NotificationDatabaseManagerImpl$$ExternalSyntheticLambda1(
                            notificationDatabaseManagerImpl, max));
                } else {
                    long max2 = Math.max(migrationStreamContents.synchronousAdapter.getMostRecentRevision(), revision);
                    WatchStreamManagerImpl watchStreamManagerImpl = (WatchStreamManagerImpl) migrationStreamContents.watchStreamManager;
                    long postOp = watchStreamManagerImpl.postOp(
                            8,
                            new UnpinItemsOp(watchStreamManagerImpl, max2));
                    StringBuilder sb = new StringBuilder(45);
                    sb.append("Promised unpin-items @ r#");
                    sb.append(postOp);
                    Log.d("WatchStreamManager", sb.toString());
                    // As in the other write paths, 0 is returned only after the posted revision
                    // has been observed.
                    migrationStreamContents.synchronousAdapter.blockForEvent(postOp);
                }
                return 0;
        }, WcsCounter.NOTIFICATION_API_UNPIN_ITEMS, "NotificationApi", "unpinItems");
    }

    @Override
    public final StreamItem getActiveNotificationById(final StreamItemIdAndRevision streamItemIdAndRevision) {
        // Passes false as the second argument, whereas the image and asset methods pass true. The
        // item, or whatever the lookup returns when none matches, goes straight back to the
        // client.
        return (StreamItem) ((ApiMetricsLogger) apiLogger.get()).log(
                () -> migrationStreamManager.getItemById(streamItemIdAndRevision, false),
                WcsCounter.NOTIFICATION_API_GET_ACTIVE_NOTIFICATION_BY_ID, "NotificationApi",
                "getActiveNotificationById");
    }

    @Override
    public final NotificationListenerService.RankingMap getCurrentRanking() {
        // Copied into a local before the lambda, so the lambda reads the collector through that
        // local.
        final NotificationCollector notificationCollector =
                this.notificationCollector;
        return (NotificationListenerService.RankingMap) ((ApiMetricsLogger) apiLogger.get()).log(
                () -> {
                    DefaultAndroidNotificationApi defaultAndroidNotificationApi =
                            notificationCollector.notificationApi;
                    // The collector's notification API can be null. In that case the client gets a
                    // null ranking map rather than an error.
                    if (defaultAndroidNotificationApi != null) {
                        return defaultAndroidNotificationApi.getRankingMap();
                    }
                    return null;
                },
                WcsCounter.NOTIFICATION_API_GET_CURRENT_RANKING, "NotificationApi", "getCurrentRanking");
    }

    @Override
    public final NotificationCountData getNotificationCountData() {
        final MigrationStreamManager migrationStreamManager =
                this.migrationStreamManager;
        return (NotificationCountData) ((ApiMetricsLogger) apiLogger.get()).log(
                () -> {
                    // Builds the counts from the three last-seen fields of the stream contents.
                    // These are cached values kept by the stream contents, not a fresh count of
                    // items.
                    NotificationCountData.Builder newBuilder =
                            NotificationCountData.newBuilder();
                    newBuilder.setFirstUnread(migrationStreamManager.streamContents.lastSeenFirstItemUnread);
                    newBuilder.setUnreadCount(migrationStreamManager.streamContents.lastSeenUnreadItemCount);
                    newBuilder.setTotalCount(migrationStreamManager.streamContents.lastSeenTotalCount);
                    return newBuilder.build();
                },
                WcsCounter.NOTIFICATION_API_GET_NOTIFICATION_COUNT_DATA,
                "NotificationApi", "getNotificationCountData");
    }

    @Override
    public final int muteAppForAppInfo(final MuteAppInfo muteAppInfo) {
        return (Integer) ((ApiMetricsLogger) apiLogger.get()).log(
                () -> {
                    // Only the package name of the MuteAppInfo is used. The call reports 0
                    // whatever the muted list does with a package that is already muted.
                    mutedAppsList.muteApp(muteAppInfo.getPackageName());
                    return 0;
                },
                WcsCounter.NOTIFICATION_API_MUTE_APP, "NotificationApi", "muteApp");
    }

    @Override
    public final int unmuteAppForAppInfo(final MuteAppInfo muteAppInfo) {
        return (Integer) ((ApiMetricsLogger) apiLogger.get()).log(
                () -> {
                    // Like muting, only the package name is used, and the result is always 0.
                    mutedAppsList.unmuteApp(muteAppInfo.getPackageName());
                    return 0;
                },
                WcsCounter.NOTIFICATION_API_UNMUTE_APP, "NotificationApi", "unmuteApp");
    }

    @Override
    public final boolean isAppMutedForAppInfo(final MuteAppInfo muteAppInfo) {
        // The muted list's boolean is returned after unboxing, so a client gets true only for a
        // package name the list reports as muted.
        return (Boolean) ((ApiMetricsLogger) apiLogger.get()).log(
                () -> mutedAppsList.isMutedApp(muteAppInfo.getPackageName()),
                WcsCounter.NOTIFICATION_API_IS_APP_MUTED, "NotificationApi",
                "isAppMuted");
    }

    @Override
    public final List getMutedAppsForAppType(int appTypeFlag) {
        // Copied into a new ArrayList, so later changes to the muted list do not show through the
        // returned list. The muted list keeps packages only, so every app type gets all of them.
        return (List) ((ApiMetricsLogger) apiLogger.get()).log(
                () -> new ArrayList(
                        mutedAppsList.getMutedApps()),
                WcsCounter.NOTIFICATION_API_GET_MUTED_APPS, "NotificationApi",
                "getMutedApps");
    }

    @Override
    public final int requestInterruptionFilter(final int interruptionFilter) {
        return (Integer) ((ApiMetricsLogger) apiLogger.get()).log(
                () -> {
                    // Only filters 1 to 4 are forwarded. Any other value returns 5 and sends no
                    // intent.
                    switch (interruptionFilter) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            CollectorIntents collectorIntents =
                                    interruptionFilterController.collectorIntents;
                            // The string is built only when debug logging
                            // is enabled for this tag.
                            if (Log.isLoggable("CollectorIntents", Log.DEBUG)) {
                                StringBuilder sb = new StringBuilder(45);
                                sb.append("requestInterruptionFilter: filter=");
                                sb.append(interruptionFilter);
                                Log.d("CollectorIntents", sb.toString());
                            }
                            // The request is sent as an intent through the controller's intent
                            // consumer rather than applied here. Example: filter 2 produces an
                            // intent whose interruption_filter extra is 2, and the method returns
                            // 0 without waiting for it to be handled.
                            collectorIntents.intentConsumer.consume(new Intent("com.google.android.clockwork.stream.action.REQUEST_INTERRUPTION_FILTER").putExtra("interruption_filter", interruptionFilter));
                            return 0;
                        default:
                            return 5;
                    }
                },
                WcsCounter.NOTIFICATION_API_REQUEST_INTERRUPTION_FILTER,
                "NotificationApi", "requestInterruptionFilter");
    }

    @Override
    public final int getCurrentInterruptionFilter() {
        InterruptionFilterController interruptionFilterController =
                this.interruptionFilterController;
        // The controller is referenced through a local, and the logger's boxed result is unboxed
        // with intValue; a null result would throw here.
        return ((Integer) ((ApiMetricsLogger) apiLogger.get()).log(
                interruptionFilterController::getCurrentInterruptionFilter,
                WcsCounter.NOTIFICATION_API_GET_CURRENT_INTERRUPTION_FILTER,
                "NotificationApi", "getCurrentInterruptionFilter")).intValue();
    }

    @Override
    public final int requestListenerHints(final int listenerHints) {
        return (Integer) ((ApiMetricsLogger) apiLogger.get()).log(
                () -> {
                    // Accepts only 0 to 7. Example: 8 or -1 returns 6 without touching the
                    // collector.
                    if (listenerHints < 0 || listenerHints > 7) {
                        return 6;
                    }
                    final boolean sent;
                    NotificationCollector notificationCollector =
                            this.notificationCollector;
                    // With no notification API on the collector, the hint is not queued and the
                    // method reports failure.
                    if (notificationCollector.notificationApi == null) {
                        sent = false;
                    } else {
                        // The hints are posted as a message to the collector's handler, so they
                        // are applied later on that handler's thread rather than in this call.
                        notificationCollector.handler.handlerWrapper.sendMessage(CollectorHandler$CollectorMessage.REQUEST_LISTENER_HINTS, listenerHints);
                        sent = true;
                    }
                    // Maps the send result to a code: a sent message gives 0, a dropped one gives
                    // 1. Example: hints 3 with a connected collector returns 0.
                    return sent ^ true ? 1 : 0;
                },
                WcsCounter.NOTIFICATION_API_REQUEST_LISTENER_HINTS,
                "NotificationApi", "requestListenerHints");
    }

    @Override
    public final int getCurrentListenerHints() {
        NotificationCollector notificationCollector =
                this.notificationCollector;
        return ((Integer) ((ApiMetricsLogger) apiLogger.get()).log(
                () -> {
                    DefaultAndroidNotificationApi defaultAndroidNotificationApi =
                            notificationCollector.notificationApi;
                    // -1 stands for no notification API on the collector; otherwise the current
                    // hints are read from it.
                    if (defaultAndroidNotificationApi == null) {
                        return -1;
                    }
                    return defaultAndroidNotificationApi.getCurrentListenerHints();
                },
                WcsCounter.NOTIFICATION_API_GET_CURRENT_LISTENER_HINTS,
                "NotificationApi", "getCurrentListenerHints")).intValue();
    }

    @Override
    public final int unsubscribe(final NotificationApiListener notificationApiListener) {
        return (Integer) ((ApiMetricsLogger) apiLogger.get()).log(
                () -> {
                    // unregister is false when the listener was not in the list, so the call logs
                    // and returns 2 with nothing else changed.
                    if (!notificationApiListeners.unregister(notificationApiListener)) {
                        LogUtil.logDOrNotUser("NotificationApi", "Failed to unsubscribe listener - not registered.");
                        return 2;
                    }
                    // Only the departure of the last client detaches the shared listeners; while
                    // others remain, they keep receiving events.
                    if (notificationApiListeners.getRegisteredCallbackCount() == 0) {
                        ((WatchStreamManagerImpl) migrationStreamManager.streamContents.watchStreamManager).commandQueue.listeners
                                .remove(wcsStreamDatabaseListener);
                        migrationStreamManager.sysuiListener.set(null);
                        notificationPreferencesMonitor.listeners.remove(
                                wcsStreamListener);
                    }
                    // The logged count is read after unregistering, so it shows how many clients
                    // remain.
                    LogUtil.logDOrNotUser("NotificationApi", "Listener unsubscribed successfully, number of listeners = %d", Integer.valueOf(notificationApiListeners.getRegisteredCallbackCount()));
                    return 0;
                },
                WcsCounter.NOTIFICATION_API_UNSUBSCRIBE, "NotificationApi",
                "unsubscribe");
    }

    @Override
    public final int subscribe(final NotificationApiListener notificationApiListener) {
        return (Integer) ((ApiMetricsLogger) apiLogger.get()).log(
                () -> {
                    // register returns false for a listener that is already in the list, and the
                    // method then reports 1 without attaching anything.
                    if (!notificationApiListeners.register(notificationApiListener)) {
                        LogUtil.logDOrNotUser("NotificationApi", "Failed to subscribe listener - already registered.");
                        return 1;
                    }
                    // Only the first client triggers attachment; later clients share the listeners
                    // that are already attached.
                    if (notificationApiListeners.getRegisteredCallbackCount() == 1) {
                        // A client that died without unsubscribing leaves them attached, so any
                        // earlier attachment is removed before attaching again.
                        ((WatchStreamManagerImpl) migrationStreamManager.streamContents.watchStreamManager).commandQueue.listeners
                                .remove(wcsStreamDatabaseListener);
                        notificationPreferencesMonitor.listeners.remove(wcsStreamListener);
                        // Sets the sysui listener, adds the database listener through the stream
                        // manager and adds the preferences listener, so every stream and
                        // preference change reaches the callback list.
                        migrationStreamManager.sysuiListener.set(wcsStreamListener);
                        migrationStreamManager.addDatabaseListener(wcsStreamDatabaseListener);
                        notificationPreferencesMonitor.addListener(wcsStreamListener);
                    }
                    LogUtil.logDOrNotUser("NotificationApi", "Listener subscribed successfully, number of listeners = %d",
                            Integer.valueOf(notificationApiListeners.getRegisteredCallbackCount()));
                    return 0;
                },
                WcsCounter.NOTIFICATION_API_SUBSCRIBE, "NotificationApi", "subscribe");
    }

    @Override
    public final int getNotificationMessageImage(final StreamItemIdAndRevision notificationId,
            final Uri imageUri,
            final OnNotificationImageFetched imageFetchedListener) {
        return (Integer) ((ApiMetricsLogger) apiLogger.get()).log(
                () -> {
                    // Checks run in a fixed order: id (3), URI (4), callback (1), then the item
                    // (3), its provider (4) and URI membership (4). The first failing check
                    // decides the code.
                    LogUtil.logI("NotificationApi", "Loading image for notification message");
                    if (notificationId == null) {
                        LogUtil.logDOrNotUser("NotificationApi", "getNotificationMessageImage() failed: notification ID is null");
                        return 3;
                    }
                    if (imageUri == null) {
                        LogUtil.logDOrNotUser("NotificationApi", "getNotificationMessageImage() failed: image URI for notification is null");
                        return 4;
                    }
                    if (imageFetchedListener == null) {
                        LogUtil.logDOrNotUser("NotificationApi", "getNotificationMessageImage() failed: callback for sending fetched notification is null");
                        return 1;
                    }
                    // Passes true, the same second argument the other image and asset lookups use.
                    StreamItem streamItem = migrationStreamManager.getItemById(notificationId, true);
                    if (streamItem == null) {
                        LogUtil.logDOrNotUser("NotificationApi", "getNotificationMessageImage() failed: notification item not found");
                        return 3;
                    }
                    // Without a message image provider there is nothing to load the URI with, so
                    // the call fails before scanning the messages.
                    MessageImageProvider messageImageProvider = streamItem.getData().getMessageImageProvider();
                    if (messageImageProvider == null) {
                        LogUtil.logDOrNotUser("NotificationApi", "getNotificationMessageImage() failed: notification image provider is not available");
                        return 4;
                    }
                    // The URI must match the data URI of one of this notification's own messages.
                    // Otherwise a caller could ask the provider to load any URI under this
                    // notification's id.
                    boolean uriInMessages = false;
                    for (NotificationCompat.MessagingStyle.Message itemMessage : streamItem.getData().getMessages()) {
                        if (imageUri.equals(itemMessage.getDataUri())) {
                            uriInMessages = true;
                            break;
                        }
                    }
                    if (!uriInMessages) {
                        LogUtil.logDOrNotUser("NotificationApi", "getNotificationMessageImage() failed: image URI is not part of the notification");
                        return 4;
                    }
                    final Person.Builder name = new Person.Builder().setName("placeholder");
                    NotificationCompat.MessagingStyle.Message message =
                            new NotificationCompat.MessagingStyle.Message("placeholder", 0L, name.build());
                    message.setData("image/*", imageUri);
                    // Returns 0 as soon as the load is scheduled. The callback fires only if the
                    // image future succeeds; if the future fails, transform skips the function and
                    // the client never hears back.
                    FluentFuture.from(messageImageProvider.getImageForMessage(context, executors.getBackgroundExecutor(), message)).transform(
                            drawable -> {
                                // Each branch calls onResult exactly once, with either an image or
                                // null, so the client is not left waiting after a successful load.
                                final Drawable drawable2 = (Drawable) drawable;
                                try {
                                    if (drawable2 == null) {
                                        LogUtil.logDOrNotUser("NotificationApi", "getNotificationMessageImage() failed: loaded image is null");
                                        imageFetchedListener.onResult(null);
                                    } else if (drawable2 instanceof BitmapDrawable) {
                                        // Only bitmap drawables can be sent. A null or recycled
                                        // bitmap is reported as null, because it cannot be wrapped
                                        // into a CwImage.
                                        Bitmap bitmap = ((BitmapDrawable) drawable2).getBitmap();
                                        if (bitmap == null) {
                                            LogUtil.logDOrNotUser("NotificationApi", "getNotificationMessageImage() failed: loaded bitmap is null");
                                            imageFetchedListener.onResult(null);
                                        } else if (bitmap.isRecycled()) {
                                            LogUtil.logDOrNotUser("NotificationApi", "getNotificationMessageImage() failed: bitmap is recycled");
                                            imageFetchedListener.onResult(null);
                                        } else {
                                            LogUtil.logDOrNotUser("NotificationApi", "getNotificationMessageImage(): image loaded successfully");
                                            imageFetchedListener.onResult(CwImage.createWithBitmap(bitmap));
                                        }
                                    } else {
                                        // Other drawable types are not converted here; the class
                                        // name is logged as a warning and the client receives
                                        // null.
                                        String valueOf = String.valueOf(drawable2.getClass());
                                        StringBuilder sb = new StringBuilder(
                                                String.valueOf(valueOf).length() + 44);
                                        sb.append("Image type of the message [");
                                        sb.append(valueOf);
                                        sb.append("] isn't supported");
                                        LogUtil.logW("NotificationApi", sb.toString());
                                        imageFetchedListener.onResult(null);
                                    }
                                } catch (RemoteException e) {
                                    // When the client cannot be reached, the loaded bitmap has no
                                    // other user, so it is recycled to release its memory.
                                    LogUtil.logW("NotificationApi", e, "fail to pass the image fetched to client, ignore");
                                    if (drawable2 instanceof BitmapDrawable) {
                                        ((BitmapDrawable) drawable2).getBitmap().recycle();
                                    }
                                }
                                return null;
                            }, executors.getBackgroundExecutor());
                    // This 0 reports only that the load was scheduled, not that an image will be
                    // delivered.
                    return 0;
                },
                WcsCounter.NOTIFICATION_API_GET_NOTIFICATION_MESSAGE_IMAGE,
                "NotificationApi", "getNotificationMessageImage");
    }

    @Override
    public final int getNotificationImage(final StreamItemIdAndRevision notificationId,
            final int imageType,
            final OnNotificationImageFetched imageFetchedListener) {
        return (Integer) ((ApiMetricsLogger) apiLogger.get()).log(
                () -> {
                    StringBuilder sb = new StringBuilder(47);
                    sb.append("Loading notification image of type: ");
                    sb.append(imageType);
                    LogUtil.logI("NotificationApi", sb.toString());
                    // Checks the id first (3), then the callback (1), and only then the image
                    // type, so a bad type with a null id still returns 3.
                    if (notificationId == null) {
                        LogUtil.logDOrNotUser("NotificationApi", "getNotificationImage() failed, notification ID is null");
                        return 3;
                    }
                    if (imageFetchedListener == null) {
                        LogUtil.logDOrNotUser("NotificationApi", "getNotificationImage() failed, provided callback is null");
                        return 1;
                    }
                    // Types 0, 1, 2 and 4 are handled; any other type, 3 included, returns 4 at
                    // once without the failure log at the end.
                    int imageType2 = imageType;
                    switch (imageType2) {
                        case 0:
                        case 1:
                        case 2:
                        case 4:
                            // Passes true, as the other image lookups do. A missing item returns 3
                            // before the provider is checked.
                            StreamItem streamItem = migrationStreamManager.getItemById(notificationId, true);
                            if (streamItem == null) {
                                LogUtil.logDOrNotUser("NotificationApi", "getNotificationImage() failed, notification item not found");
                                return 3;
                            }
                            final StreamItemImageLoader imageProvider = streamItem.getData().getImageProvider();
                            // A notification with no images leaves the switch, and the method logs
                            // the invalid-parameter failure and returns 4.
                            if (imageProvider == StreamItemImageLoader.NO_IMAGES) {
                                break;
                            }
                            // Each type needs its image to exist: 2 needs a big picture, 1 a large
                            // icon and 4 an app icon. Type 0 has no such check. Example: type 2
                            // without a big picture skips the load and returns 4.
                            if ((imageType2 != 2 || imageProvider.hasBigPicture()) && (imageType2 != 1 || imageProvider.hasLargeIcon())) {
                                if (imageType != 4 || imageProvider.hasAppIcon()) {
                                    final int imageType3 = imageType;
                                    // The load blocks, so it runs on the ordered background
                                    // executor. Loads queued by this method and by
                                    // getSupplementalImage run there in submission order rather
                                    // than in parallel.
                                    executors.getOrderedBackgroundExecutor().execute(new WrappedCwRunnable("NotificationApi#loadNotificationImage", 
                                            () -> {
                                                Bitmap blockAndLoadLargeIcon;
                                                int i = imageType3;
                                                // Type 1 loads the large icon and type 2 the big
                                                // picture, both converted by toBitmap. Type 4 uses
                                                // the app icon's bitmap directly, and type 0 falls
                                                // through to the small icon.
                                                if (i != 1) {
                                                    blockAndLoadLargeIcon = i != 2 ? i != 4 ? toBitmap(context, imageProvider.blockAndLoadSmallIcon()) : imageProvider.blockAndLoadAppIcon() : toBitmap(context, imageProvider.blockAndLoadBigPicture());
                                                } else {
                                                    blockAndLoadLargeIcon = toBitmap(context, imageProvider.blockAndLoadLargeIcon());
                                                }
                                                try {
                                                    // As in the message image path, a null or recycled
                                                    // bitmap is reported to the client as null, and only
                                                    // a live bitmap is wrapped as a CwImage.
                                                    if (blockAndLoadLargeIcon == null) {
                                                        LogUtil.logDOrNotUser("NotificationApi", "getNotificationImage() failed, loaded notification is NULL");
                                                        imageFetchedListener.onResult(null);
                                                    } else if (blockAndLoadLargeIcon.isRecycled()) {
                                                        LogUtil.logDOrNotUser("NotificationApi", "getNotificationImage() failed: bitmap is recycled");
                                                        imageFetchedListener.onResult(null);
                                                    } else {
                                                        LogUtil.logDOrNotUser("NotificationApi", "getNotificationImage(), notification loaded successfully");
                                                        imageFetchedListener.onResult(CwImage.createWithBitmap(blockAndLoadLargeIcon));
                                                    }
                                                } catch (RemoteException e) {
                                                    // When the client cannot receive the image, the
                                                    // bitmap is recycled, because nothing else holds on
                                                    // to it.
                                                    LogUtil.logW("NotificationApi", e, "fail to pass the image fetched to client, ignore");
                                                    if (blockAndLoadLargeIcon != null) {
                                                        blockAndLoadLargeIcon.recycle();
                                                    }
                                                }
                                            }));
                                    // 0 is returned as soon as the task is queued; the image
                                    // reaches the client later through the callback.
                                    return 0;
                                }
                            }
                            break;
                        default:
                            return 4;
                    }
                    LogUtil.logDOrNotUser("NotificationApi", "getNotificationImage() failed, invalid parameter provided");
                    return 4;
                },
                WcsCounter.NOTIFICATION_API_GET_NOTIFICATION_IMAGE, "NotificationApi",
                "getNotificationImage");
    }

    @Override
    public final int getSupplementalImage(final StreamItemIdAndRevision notificationId,
            final String supplementalImageKey,
            final OnNotificationImageFetched imageFetchedListener) {
        return (Integer) ((ApiMetricsLogger) apiLogger.get()).log(
                () -> {
                    // Unlike the other image methods, the key is checked before the callback and
                    // the id is not null-checked here; it goes straight into the lookup.
                    if (supplementalImageKey == null) {
                        return 4;
                    }
                    if (imageFetchedListener == null) {
                        return 1;
                    }
                    StreamItem streamItem = migrationStreamManager.getItemById(notificationId, true);
                    if (streamItem == null) {
                        return 3;
                    }
                    final StreamItemImageLoader imageProvider = streamItem.getData().getImageProvider();
                    // The key must be one of the loader's supplemental bitmap keys. Otherwise, or
                    // when the notification has no images, the method returns 4 and schedules
                    // nothing.
                    if (imageProvider != StreamItemImageLoader.NO_IMAGES && imageProvider.getSupplementalBitmapKeys().contains(supplementalImageKey)) {
                        // Shares the ordered background executor with getNotificationImage, so
                        // supplemental loads queue behind any icon loads already submitted.
                        executors.getOrderedBackgroundExecutor().execute(new WrappedCwRunnable("NotificationApi#getSupplementalImage",
                                () -> {
                                    // Loads the bitmap for the key with a blocking call, which is
                                    // why this runs on the executor and not on the binder thread.
                                    Bitmap blockAndLoadSupplementalBitmap = imageProvider.blockAndLoadSupplementalBitmap(supplementalImageKey);
                                    try {
                                        if (blockAndLoadSupplementalBitmap == null) {
                                            LogUtil.logDOrNotUser("NotificationApi", "getSupplementalImage() failed: bitmap is null");
                                            imageFetchedListener.onResult(null);
                                        } else if (blockAndLoadSupplementalBitmap.isRecycled()) {
                                            LogUtil.logDOrNotUser("NotificationApi", "getSupplementalImage() failed: bitmap is recycled");
                                            imageFetchedListener.onResult(null);
                                        } else {
                                            imageFetchedListener.onResult(CwImage.createWithBitmap(blockAndLoadSupplementalBitmap));
                                        }
                                    } catch (RemoteException e) {
                                        LogUtil.logW("NotificationApi", e, "fail to pass the image fetched to client, ignore");
                                        // A bitmap that could not be delivered is recycled; a null
                                        // one is skipped so recycle is never called on null.
                                        if (blockAndLoadSupplementalBitmap != null) {
                                            blockAndLoadSupplementalBitmap.recycle();
                                        }
                                    }
                                }));
                        return 0;
                    }
                    // Reached when there are no images or the key is unknown; in both cases
                    // nothing is scheduled.
                    return 4;
                },
                WcsCounter.NOTIFICATION_API_GET_SUPPLEMENTAL_IMAGE, "NotificationApi",
                "getSupplementalImage");
    }

    /**
     * The loader's image as a bitmap: bitmap images as they are, others drawn to fit the screen
     * width; null stays null.
     */
    private static Bitmap toBitmap(Context context, CwImage image) {
        if (image == null) {
            return null;
        }
        // Bitmap-backed images, adaptive ones included, are returned without copying or scaling.
        if (image.getType() == Icon.TYPE_BITMAP || image.getType() == Icon.TYPE_ADAPTIVE_BITMAP) {
            return image.getBitmap();
        }
        // Other images are drawn into a square whose side is the display's pixel width. Example:
        // on a display 450 pixels wide, the result is 450 by 450.
        int size = context.getResources().getDisplayMetrics().widthPixels;
        return image.convertToBitmapAndScale(context, size, size);
    }

    /**
     * Cancels every item whose revision is at most the requested one; the default revision
     * cancels all items, as cancelAllNotifications does. Always returns 0.
     */
    @Override
    public final int cancelAllNotificationsBeforeRevision(final CancelAllNotificationsRequest request) {
        return (Integer) ((ApiMetricsLogger) apiLogger.get()).log(() -> {
                // The default revision takes the same dismiss-all path as cancelAllNotifications,
                // with an empty id list and the request's reason.
                if (request.getRevision() == CancelAllNotificationsRequest.REVISION_DEFAULT) {
                    migrationStreamManager.dismissWithType(StreamTimelineEventType.STREAM_DISMISS_ALL, ImmutableList.of(), request.getReason());
                    return 0;
                }
                List<StreamItemIdAndRevision> ids = new ArrayList<>();
                // Scans getItems rather than the top-level items that the other list methods use,
                // and collects ids in that list's order.
                for (StreamItem item : migrationStreamManager.getItems()) {
                    // The bound is inclusive. Example: with items at revisions 3, 5 and 8 and a
                    // requested revision of 5, the items at 3 and 5 are dismissed and the one at 8
                    // stays.
                    if (item.getId().revision <= request.getRevision()) {
                        ids.add(item.getId());
                    }
                }
                // The list is passed even when it is empty, so the dismiss call happens however
                // many items matched.
                migrationStreamManager.dismissWithType(StreamTimelineEventType.STREAM_DISMISS_MULTIPLE, ids, request.getReason());
                return 0;
        }, WcsCounter.NOTIFICATION_API_CANCEL_ALL_NOTIFICATIONS_BEFORE_REVISION, "NotificationApi", "cancelAllNotificationsBeforeRevision");
    }

    /**
     * Loads the image of the messages' person with the given key. Returns 3 when the notification
     * is missing, 4 when it has no such person or no message image provider, 1 without a callback.
     */
    @Override
    public final int getNotificationPersonImage(final StreamItemIdAndRevision notificationId,
            final String personKey,
            final OnNotificationImageFetched imageFetchedListener) {
        return (Integer) ((ApiMetricsLogger) apiLogger.get()).log(
                () -> {
                    // A null id returns 3 and a null key returns 4, before the callback's null
                    // check returns 1.
                    if (notificationId == null) {
                        return 3;
                    }
                    if (personKey == null) {
                        return 4;
                    }
                    if (imageFetchedListener == null) {
                        return 1;
                    }
                    StreamItem streamItem = migrationStreamManager.getItemById(notificationId, true);
                    if (streamItem == null) {
                        return 3;
                    }
                    Person person = null;
                    // Takes the first message whose person has the requested key. Messages without
                    // a person are skipped, so a key never matches a null person.
                    for (NotificationCompat.MessagingStyle.Message message : streamItem.getData().getMessages()) {
                        if (message.getPerson() != null && personKey.equals(message.getPerson().getKey())) {
                            person = message.getPerson();
                            break;
                        }
                    }
                    MessageImageProvider messageImageProvider = streamItem.getData().getMessageImageProvider();
                    // Either a missing person or a missing provider gives 4, so the client cannot
                    // tell which one was absent.
                    if (person == null || messageImageProvider == null) {
                        return 4;
                    }
                    // The load is only started here; the image, or null, reaches the callback
                    // later, and 0 only means the request was accepted.
                    loadPersonImage(messageImageProvider, person, imageFetchedListener, "getNotificationPersonImage");
                    return 0;
                },
                WcsCounter.NOTIFICATION_API_GET_NOTIFICATION_PERSON_IMAGE,
                "NotificationApi", "getNotificationPersonImage");
    }

    /** Loads the image of the messaging style's user, with the result codes of the person image. */
    @Override
    public final int getNotificationMessageStyleUserImage(final StreamItemIdAndRevision notificationId,
            final OnNotificationImageFetched imageFetchedListener) {
        return (Integer) ((ApiMetricsLogger) apiLogger.get()).log(
                () -> {
                    // Same order of checks as the person image: id (3), callback (1), item (3),
                    // then user and provider (4).
                    if (notificationId == null) {
                        return 3;
                    }
                    if (imageFetchedListener == null) {
                        return 1;
                    }
                    StreamItem streamItem = migrationStreamManager.getItemById(notificationId, true);
                    if (streamItem == null) {
                        return 3;
                    }
                    // The messaging style's own user is read from the item data, so no scan of the
                    // messages is needed.
                    Person user = streamItem.getData().getMessageStyleUser();
                    MessageImageProvider messageImageProvider = streamItem.getData().getMessageImageProvider();
                    if (user == null || messageImageProvider == null) {
                        return 4;
                    }
                    loadPersonImage(messageImageProvider, user, imageFetchedListener, "getNotificationMessageStyleUserImage");
                    return 0;
                },
                WcsCounter.NOTIFICATION_API_GET_NOTIFICATION_MESSAGE_STYLE_USER_IMAGE,
                "NotificationApi", "getNotificationMessageStyleUserImage");
    }

    /** Opens the big picture asset of the notification; 4 when it has no big picture. */
    @Override
    public final int openNotificationBigPictureDataAsset(final StreamItemIdAndRevision notificationId,
            final OnNotificationDataAssetOpened assetOpenedListener) {
        return (Integer) ((ApiMetricsLogger) apiLogger.get()).log(
                () -> {
                    // The id and callback are checked before the lookup, so neither can be null
                    // when the asset is opened.
                    if (notificationId == null) {
                        return 3;
                    }
                    if (assetOpenedListener == null) {
                        return 1;
                    }
                    StreamItem streamItem = migrationStreamManager.getItemById(notificationId, true);
                    if (streamItem == null) {
                        return 3;
                    }
                    StreamItemImageLoader imageProvider = streamItem.getData().getImageProvider();
                    // A notification without images, or one with images but no big picture,
                    // returns 4 and opens nothing.
                    if (imageProvider == StreamItemImageLoader.NO_IMAGES || !imageProvider.hasBigPicture()) {
                        return 4;
                    }
                    // The asset is opened on the background executor, and sendDataAsset passes it
                    // to the client once the future completes.
                    sendDataAsset(imageProvider.openBigPictureAsset(executors.getBackgroundExecutor()),
                            assetOpenedListener);
                    return 0;
                },
                WcsCounter.NOTIFICATION_API_OPEN_NOTIFICATION_BIG_PICTURE_DATA_ASSET,
                "NotificationApi", "openNotificationBigPictureDataAsset");
    }

    /** Opens the data asset of the message with the given data URI; 4 when no message has it. */
    @Override
    public final int openNotificationMessageDataAsset(final StreamItemIdAndRevision notificationId,
            final Uri contentUri,
            final OnNotificationDataAssetOpened assetOpenedListener) {
        return (Integer) ((ApiMetricsLogger) apiLogger.get()).log(
                () -> {
                    if (notificationId == null) {
                        return 3;
                    }
                    // A null URI returns 4 before the callback check, following the same order as
                    // getNotificationMessageImage.
                    if (contentUri == null) {
                        return 4;
                    }
                    if (assetOpenedListener == null) {
                        return 1;
                    }
                    StreamItem streamItem = migrationStreamManager.getItemById(notificationId, true);
                    if (streamItem == null) {
                        return 3;
                    }
                    NotificationCompat.MessagingStyle.Message dataMessage = null;
                    // Takes the first message whose data URI equals the requested one, so only
                    // data attached to this notification's messages can be opened.
                    for (NotificationCompat.MessagingStyle.Message message : streamItem.getData().getMessages()) {
                        if (contentUri.equals(message.getDataUri())) {
                            dataMessage = message;
                            break;
                        }
                    }
                    MessageImageProvider messageImageProvider = streamItem.getData().getMessageImageProvider();
                    // A URI that no message carries, or a missing provider, gives 4 without
                    // opening anything.
                    if (dataMessage == null || messageImageProvider == null) {
                        return 4;
                    }
                    // The matched message itself is handed to the provider, together with the
                    // context and the background executor that runs the open.
                    sendDataAsset(messageImageProvider.openDataAssetForMessage(context, dataMessage,
                            executors.getBackgroundExecutor()), assetOpenedListener);
                    return 0;
                },
                WcsCounter.NOTIFICATION_API_OPEN_NOTIFICATION_MESSAGE_DATA_ASSET,
                "NotificationApi", "openNotificationMessageDataAsset");
    }

    /**
     * Loads the person's image in the background and hands it to the client as a bitmap image;
     * a missing, recycled or non-bitmap image arrives as null.
     */
    private void loadPersonImage(MessageImageProvider messageImageProvider, Person person,
            OnNotificationImageFetched imageFetchedListener, String method) {
        // Runs after the person image future succeeds, on the background executor; if the future
        // fails, the callback is not called.
        FluentFuture.from(messageImageProvider.getImageForPerson(context, executors.getBackgroundExecutor(), person)).transform(
                drawable -> {
                    // Drawables other than BitmapDrawable become a null bitmap, so they fall into
                    // the same failure branch as a missing image.
                    Bitmap bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
                    try {
                        // The method name given by the caller is put into the log line, so
                        // failures from the two person image methods can be told apart.
                        if (bitmap == null || bitmap.isRecycled()) {
                            LogUtil.logDOrNotUser("NotificationApi", "%s() failed: no usable image was loaded", method);
                            imageFetchedListener.onResult(null);
                        } else {
                            imageFetchedListener.onResult(CwImage.createWithBitmap(bitmap));
                        }
                    } catch (RemoteException e) {
                        // If the client cannot receive the result, the failure is logged and the
                        // transform still completes normally.
                        LogUtil.logW("NotificationApi", e, "fail to pass the image fetched to client, ignore");
                    }
                    return null;
                }, executors.getBackgroundExecutor());
    }

    /** Hands the opened asset, or null when none was opened, to the client. */
    private void sendDataAsset(ListenableFuture assetFuture, OnNotificationDataAssetOpened assetOpenedListener) {
        // Runs once the asset future succeeds, on the background executor; a failed future skips
        // the function, so the client gets no result.
        FluentFuture.from(assetFuture).transform(
                asset -> {
                    try {
                        // A null asset is passed to the client as null, meaning nothing was
                        // opened.
                        assetOpenedListener.onResult((AssetFileDescriptor) asset);
                    } catch (RemoteException e) {
                        LogUtil.logW("NotificationApi", e, "fail to pass the opened data asset to client, ignore");
                    } finally {
                        // The local descriptor is closed in the finally block whether or not
                        // delivery worked, so it is not left open here once the client call
                        // returns or fails.
                        if (asset != null) {
                            try {
                                ((AssetFileDescriptor) asset).close();
                            } catch (IOException e) {
                                // A close failure is logged and ignored, because the client call
                                // has already returned or failed by then.
                                LogUtil.logW("NotificationApi", e, "fail to close the opened data asset, ignore");
                            }
                        }
                    }
                    return null;
                }, executors.getBackgroundExecutor());
    }
}
