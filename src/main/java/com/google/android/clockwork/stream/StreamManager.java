/*
 * Bridges notification sources and clients to the watch stream manager held inside
 * MigrationStreamContents. Listener-service notifications, side-channel posts and client calls are
 * adapted into StreamItemData, logged on the StreamTimeline where a client acts, and sent on as
 * setItem, removeItem or dismissal requests. Most writes submit a request, get back an event id
 * and hand it to asyncAdapter.blockForEvent, while reads pass a callback and wait in
 * blockForFuture, so callers get synchronous methods. Stream events come back through the adapted
 * event listener set in the constructor, which routes alerting data to the alerters and changes to
 * the registered StreamListeners. The client's filterer is wrapped with the dismissal manager and
 * reinstalled each time the client replaces it.
 */
package com.google.android.clockwork.stream;

import com.google.android.apps.wearable.mutedapps.FriendlyAppNameMap;
import com.google.android.apps.wearable.mutedapps.NotificationTimeTracker;
import android.annotation.TargetApi;
import android.app.Notification;
import android.content.Context;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemData;
import com.google.android.clockwork.common.stream.StreamItemData$HiddenReason;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision$Builder;
import com.google.android.clockwork.common.stream.StreamListener;
import com.google.android.clockwork.common.stream.internal.AndroidNotificationApiCompat;
import com.google.android.clockwork.common.stream.internal.dismissal.DismissalManager;
import com.google.android.clockwork.common.stream.internal.dismissal.ManagedDismissalDecoratorForStreamFilterer;
import com.google.android.clockwork.common.stream.notificationcollector.NotificationCollectorListener;
import com.google.android.clockwork.common.stream.streammanager.StreamDatabaseListener;
import com.google.android.clockwork.common.stream.streammanager.StreamFilterer;
import com.google.android.clockwork.common.stream.timeline.StreamTimeline;
import com.google.android.clockwork.common.stream.timeline.StreamTimelineEventType;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.ExtrinsicAlertingFilter;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.WatchStreamDumper;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.WatchStreamManager$FinishDumpingCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/** StreamManager backed by Migration. */
public final class StreamManager
    implements Dumpable,
        NotificationCollectorListener,
        StreamClient,
        StreamDismisser,
        StreamProvider {

  /**
   * The getter reads this under servicesLock; the field itself is public and nothing else in this
   * class guards it.
   */
  public boolean collectorInitialFetchStarted;
  /**
   * May be null; updateWrappedFilterer checks it before clearing its listener and wraps the
   * filterer with whatever value it holds at that moment, null included.
   */
  public DismissalManager dismissalManager;
  /**
   * Within this class, only the read in getCollectorInitialFetchStarted takes this lock.
   */
  public final Object servicesLock = new Object();

  private final Context context;
  public final MigrationStreamContents streamContents;

  /**
   * Copy-on-write, so the event lambda can iterate while other threads add or remove listeners; a
   * listener added during a dispatch misses the event being delivered. Duplicates are allowed.
   */
  public final CopyOnWriteArrayList<StreamListener> listeners = new CopyOnWriteArrayList<>();
  public final MutedAppsBookkeepingListener mutedAppsBookkeeper;
  private final NotificationToStreamItemAdapter notificationToStreamItemAdapter;
  /**
   * The filterer as the client gave it, kept so it can be rewrapped and have its changed listener
   * cleared when it is replaced.
   */
  private StreamFilterer lastClientRequestedFilterer;
  /**
   * The dismissal-decorated wrapper around lastClientRequestedFilterer; it is the one installed in
   * the watch stream manager and the one dumpState reports.
   */
  private StreamFilterer streamFilterer;
  public final StreamAlerterNotifier alertingNotifier;
  private final StreamTimeline streamTimeline;

  public StreamManager(
      Context context,
      StreamFilterer preferencesFilterer,
      ExtrinsicAlertingFilter extrinsicAlertingFilter,
      NotificationToStreamItemAdapter notificationToStreamItemAdapter,
      StreamTimeline streamTimeline) {
    this.context = context;
    this.notificationToStreamItemAdapter = notificationToStreamItemAdapter;
    this.streamTimeline = streamTimeline;

    // Must exist before updateWrappedFilterer runs, since that installs the filterer through it.
    streamContents = new MigrationStreamContents(this.context, extrinsicAlertingFilter);
    lastClientRequestedFilterer = preferencesFilterer;
    // dismissalManager is still null at this point, so the first wrapper carries no dismissal
    // manager.
    updateWrappedFilterer();

    mutedAppsBookkeeper = new MutedAppsBookkeepingListener();
    // The bookkeeper is added as a listener on the watch stream manager; its time tracker and name
    // map come in later through setNotificationTimeTracker and setFriendlyAppNameMap.
    streamContents.watchStreamManager.addListener(mutedAppsBookkeeper);

    alertingNotifier = new StreamAlerterNotifier();
    // Alert data goes to the active alerter first and to the default one when that did not
    // alert; listeners get only events that change items or their order.
    streamContents.adaptedEventListener =
        event -> {
          // Events without alerting data skip both alerters, and each alert call gets a fresh
          // AlertingSource wrapping this manager. Example: the active alerter returns false and a
          // default is set, so the default alerts; the active one returns true, so the default is
          // not called.
          if (event.alertingData != null) {
            StreamAlerter activeAlerter = this.alertingNotifier.activeAlerter;
            if ((activeAlerter == null
                    || !activeAlerter.alert(event.alertingData, new AlertingSource(this)))
                && this.alertingNotifier.defaultAlerter != null) {
              this.alertingNotifier.defaultAlerter.alert(event.alertingData, new AlertingSource(this));
            }
          }
          // hasChanges gates only listener dispatch, so an event that carries only alerting data
          // still alerts but reaches no StreamListener.
          if (event.hasChanges()) {
            for (StreamListener listener : listeners) {
              listener.onStreamChange(event);
            }
          }
        };
  }

  @Override
  public final void addListener(StreamListener listener) {
    // Adding the same listener twice registers it twice, and it is then called twice for each
    // event.
    listeners.add(listener);
  }

  @Override
  public final void removeListener(StreamListener listener) {
    // removeAll with a one-element list drops every copy of the listener, whereas remove would
    // drop only the first.
    ArrayList<StreamListener> listenerHolder = new ArrayList<>();
    listenerHolder.add(listener);
    listeners.removeAll(listenerHolder);
  }

  public final void setNotificationTimeTracker(NotificationTimeTracker notificationTimeTracker) {
    // Both setters write under the bookkeeper's own mLock rather than servicesLock.
    synchronized (mutedAppsBookkeeper.mLock) {
      mutedAppsBookkeeper.mNotificationTimeTracker = notificationTimeTracker;
    }
  }

  public final void setFriendlyAppNameMap(FriendlyAppNameMap friendlyAppNameMap) {
    synchronized (mutedAppsBookkeeper.mLock) {
      mutedAppsBookkeeper.mFriendlyAppNameMap = friendlyAppNameMap;
    }
  }

  public final void setDefaultAlerter(StreamAlerter alerter) {
    // Plain field writes with no lock; the event lambda reads the alerter fields again each time
    // an event carries alerting data.
    alertingNotifier.defaultAlerter = alerter;
  }

  @Override
  public final void setActiveAlerter(StreamAlerter alerter) {
    alertingNotifier.activeAlerter = alerter;
  }

  @Override
  public final void unsetActiveAlerter(StreamAlerter alerter) {
    StreamAlerterNotifier notifier = alertingNotifier;
    // Compares by identity, so only the alerter that is currently active can clear itself; a late
    // unset from an alerter already replaced through setActiveAlerter leaves the newer one in
    // place.
    if (notifier.activeAlerter == alerter) {
      notifier.activeAlerter = null;
    }
  }

  public final void addDatabaseListener(StreamDatabaseListener listener) {
    // Database listeners go straight to the watch stream manager and bypass both the listeners
    // list and the alerting lambda.
    streamContents.watchStreamManager.addWatchStreamListener(listener);
  }

  public final void removeDatabaseListener(StreamDatabaseListener listener) {
    streamContents.watchStreamManager.removeWatchStreamListener(listener);
  }

  @Override
  public final List<StreamItem> getTopLevelItems() {
    return streamContents.getTopLevelItems();
  }

  @Override
  public final List<StreamItem> getItems$51D2IJ3AC5R62BRLEHKMOBQCD5PN8EO_0() {
    MigrationStreamContents migrationStreamContents = streamContents;
    // The fetch is asynchronous and blockForFuture waits for the callback; a null result becomes
    // an empty list, so callers never get null. Unlike the lookup by id, no hidden-status check is
    // made here.
    SynchronousNewStreamAdapter$FutureItemsCallback futureItemsCallback =
        new SynchronousNewStreamAdapter$FutureItemsCallback();
    migrationStreamContents.watchStreamManager.getItems(futureItemsCallback);
    List<StreamItem> allItems =
        (List) SynchronousNewStreamAdapter.blockForFuture(futureItemsCallback);
    if (allItems == null) {
      allItems = new ArrayList<>();
    }

    return allItems;
  }

  public final int getTopLevelItemCount() {
    // Builds the whole top-level list only to count it.
    return streamContents.getTopLevelItems().size();
  }

  @Override
  public final StreamItem getItemById$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FADQ74PB1DL4N8PBD95I42RJ4A9INCQBJD5NMSEQQ55666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FADQ74PB1DL4N8PBD7C______0(StreamItemIdAndRevision idAndRevision) {
    MigrationStreamContents migrationStreamContents = streamContents;
    SynchronousNewStreamAdapter$FutureItemsCallback futureItemsCallback =
        new SynchronousNewStreamAdapter$FutureItemsCallback();
    migrationStreamContents.watchStreamManager.findItem(idAndRevision, futureItemsCallback);
    List<StreamItem> items = (List) SynchronousNewStreamAdapter.blockForFuture(futureItemsCallback);
    // Only the first match counts, and it is returned only when not hidden; a missing, empty or
    // hidden result all give null.
    if (items != null && !items.isEmpty()) {
      StreamItem result = (StreamItem) items.get(0);
      if (result.data.getHiddenStatus() == StreamItemData$HiddenReason.NOT_HIDDEN) {
        return result;
      }
    }
    return null;
  }

  /** The client's filterer replaces the last one requested; the stream is filtered again with it. */
  public final void setStreamFilterer(StreamFilterer filterer) {
    // Clear the outgoing filterer's changed listener before dropping it, so the replaced filterer
    // is left with no listener set.
    lastClientRequestedFilterer.setChangedListener(null);
    lastClientRequestedFilterer = filterer;
    updateWrappedFilterer();
  }

  final void updateWrappedFilterer() {
    // Any listener on the dismissal manager is cleared before a new wrapper is built around it.
    if (dismissalManager != null) {
      dismissalManager.setListener(null);
    }
    lastClientRequestedFilterer.setChangedListener(null);
    // dismissalManager is read at this point, so a manager assigned later takes effect only on the
    // next call to this method or to setStreamFilterer.
    streamFilterer =
        new ManagedDismissalDecoratorForStreamFilterer(lastClientRequestedFilterer, dismissalManager);
    MigrationStreamContents migrationStreamContents = streamContents;
    StreamFilterer wrappedFilterer = streamFilterer;
    // Installs the new wrapper and waits on the returned event id before returning.
    migrationStreamContents.asyncAdapter.blockForEvent(
        migrationStreamContents.watchStreamManager.setStreamFilterer(wrappedFilterer));
  }

  public final void updateRanking() {
    MigrationStreamContents migrationStreamContents = streamContents;
    // Waits on the event id of the reranking request; setAmbient and the ranking service both call
    // this.
    migrationStreamContents.asyncAdapter.blockForEvent(
        migrationStreamContents.watchStreamManager.updateRanking());
  }

  public final boolean getCollectorInitialFetchStarted() {
    synchronized (servicesLock) {
      return collectorInitialFetchStarted;
    }
  }

  @Override
  public final void dismiss(StreamItemIdAndRevision id, String dismisserName) {
    // The timeline entry is written before the dismissal is submitted. The revision dismissed is
    // the adapter's most recent revision, not one taken from id.
    streamTimeline.add(
        StreamTimelineEventType.STREAM_DISMISS, id.toStreamItemId());
    MigrationStreamContents migrationStreamContents = streamContents;
    long revisionToDismiss = migrationStreamContents.asyncAdapter.getMostRecentRevision();
    long eventId =
        migrationStreamContents.watchStreamManager.dismissItem(
            id, revisionToDismiss, dismisserName);
    migrationStreamContents.asyncAdapter.blockForEvent(eventId);
  }

  @Override
  public final void dismissFromSwipe(StreamItemIdAndRevision id, String dismisserName) {
    // Same as dismiss except for the timeline event type and the use of dismissItemFromUi in place
    // of dismissItem.
    streamTimeline.add(
        StreamTimelineEventType.STREAM_DISMISS_FROM_SWIPE, id.toStreamItemId());
    MigrationStreamContents migrationStreamContents = streamContents;
    long revisionToDismiss = migrationStreamContents.asyncAdapter.getMostRecentRevision();
    long eventId =
        migrationStreamContents.watchStreamManager.dismissItemFromUi(
            id, revisionToDismiss, dismisserName);
    migrationStreamContents.asyncAdapter.blockForEvent(eventId);
  }

  @Override
  public final void dismissAll(String dismisserName) {
    // The timeline entry carries the dismisser name, because there is no single item id to record.
    streamTimeline.add(StreamTimelineEventType.STREAM_DISMISS_ALL, dismisserName);
    MigrationStreamContents migrationStreamContents = streamContents;
    long eventId =
        migrationStreamContents.watchStreamManager.dismissAll(
            migrationStreamContents.asyncAdapter.getMostRecentRevision(), dismisserName);
    migrationStreamContents.asyncAdapter.blockForEvent(eventId);
  }

  @Override
  @TargetApi(21)
  public final void onNotificationPosted(
      StatusBarNotification sbn, NotificationListenerService.Ranking ranking) {
    // The StringBuilder capacity of 22 is the length of "onNotificationPosted: ", with the
    // description length added on top.
    if (Log.isLoggable("MigrationStreamManager", Log.DEBUG)) {
      String description = String.valueOf(sbn);
      Log.d(
          "MigrationStreamManager",
          new StringBuilder(description.length() + 22)
              .append("onNotificationPosted: ")
              .append(description)
              .toString());
    }
    // The id is built from package, tag, id and key, so the same normalized fields feed
    // adaptNotification here and identify the item in setItem.
    StreamItemIdAndRevision$Builder builder =
        StreamItemIdAndRevision.newBuilder().setPackageName(sbn.getPackageName());
    builder.tag = sbn.getTag();
    builder.id = sbn.getId();
    builder.notifKey = AndroidNotificationApiCompat.IMPL.getNotificationKey(sbn);
    StreamItemIdAndRevision idAndRevision = builder.build();
    String packageName = idAndRevision.packageName;
    String tag = idAndRevision.tag;
    int id = idAndRevision.id;
    String notifKey = idAndRevision.notifKey;
    StreamItemData streamItemData =
        notificationToStreamItemAdapter.adaptNotification(
            sbn.getNotification(),
            sbn.getPostTime(),
            packageName,
            tag,
            AndroidNotificationApiCompat.IMPL.getUser(sbn),
            ranking);
    // A null from the adapter means the notification does not become a stream item and is dropped
    // with no further action.
    if (streamItemData != null) {
      setItem(streamItemData, id, notifKey);
    }
  }

  @Override
  public final void onNotificationPosted(StatusBarNotification sbn) {
    if (Log.isLoggable("MigrationStreamManager", Log.DEBUG)) {
      String description = String.valueOf(sbn);
      Log.d(
          "MigrationStreamManager",
          new StringBuilder(description.length() + 22)
              .append("onNotificationPosted: ")
              .append(description)
              .toString());
    }
    StreamItemIdAndRevision$Builder builder =
        StreamItemIdAndRevision.newBuilder().setPackageName(sbn.getPackageName());
    builder.tag = sbn.getTag();
    builder.id = sbn.getId();
    builder.notifKey = AndroidNotificationApiCompat.IMPL.getNotificationKey(sbn);
    StreamItemIdAndRevision idAndRevision = builder.build();
    String packageName = idAndRevision.packageName;
    String tag = idAndRevision.tag;
    int id = idAndRevision.id;
    String notifKey = idAndRevision.notifKey;
    StreamItemData streamItemData =
        notificationToStreamItemAdapter.adaptNotification(
            sbn.getNotification(),
            sbn.getPostTime(),
            packageName,
            tag,
            true,
            AndroidNotificationApiCompat.IMPL.getUser(sbn));
    if (streamItemData != null) {
      setItem(streamItemData, id, notifKey);
    }
  }

  @Override
  public final void onNotificationRemoved(StatusBarNotification sbn) {
    // The id is built the same way as in onNotificationPosted, key included.
    StreamItemIdAndRevision$Builder builder =
        StreamItemIdAndRevision.newBuilder().setPackageName(sbn.getPackageName());
    builder.tag = sbn.getTag();
    builder.id = sbn.getId();
    builder.notifKey = AndroidNotificationApiCompat.IMPL.getNotificationKey(sbn);
    StreamItemIdAndRevision idAndRevision = builder.build();
    if (Log.isLoggable("MigrationStreamManager", Log.DEBUG)) {
      String description = String.valueOf(idAndRevision);
      // Capacity 23 is the length of "onNotificationRemoved: ".
      Log.d(
          "MigrationStreamManager",
          new StringBuilder(description.length() + 23)
              .append("onNotificationRemoved: ")
              .append(description)
              .toString());
    }
    // Capacity 13 matches "SBN removed: "; the resulting text is passed to removeItem as the
    // dismisser name.
    String removedDescription = String.valueOf(idAndRevision);
    removeItem(idAndRevision, new StringBuilder(removedDescription.length() + 13).append("SBN removed: ").append(removedDescription).toString());
  }

  @Override
  public final void post(StreamItemData streamItemData, int id, String notifKey) {
    // Package comes from the item data's original package name and tag from the data's own tag;
    // this id is built only for the timeline entry.
    StreamItemIdAndRevision$Builder builder =
        StreamItemIdAndRevision.newBuilder().setPackageName(streamItemData.getOriginalPackageName());
    builder.tag = streamItemData.getTag();
    builder.id = id;
    builder.notifKey = notifKey;
    StreamItemIdAndRevision idAndRevision = builder.build();
    streamTimeline.add(
        StreamTimelineEventType.STREAM_POST, idAndRevision.toStreamItemId());
    // Posted after the timeline entry, through the same setItem path as listener notifications.
    setItem(streamItemData, id, notifKey);
  }

  @Override
  public final void cancel(StreamItemIdAndRevision idAndRevision, String dismisserName) {
    streamTimeline.add(
        StreamTimelineEventType.STREAM_CANCEL, idAndRevision.toStreamItemId());
    // Unlike dismiss, this goes through removeItem, with dismisserName as the reason.
    removeItem(idAndRevision, dismisserName);
  }

  @Override
  public final void cancel(StreamItemIdAndRevision idAndRevision) {
    // Default reason used when a client cancels without naming itself.
    cancel(idAndRevision, " (cancel from 1P client)");
  }

  /** A notification an app handed over through the side channel; it has no key and no user. */
  public final void onNotificationPostedDirect(
      String packageName, String tag, int id, Notification notification) {
    if (Log.isLoggable("MigrationStreamManager", Log.DEBUG)) {
      Log.d("MigrationStreamManager", "onNotificationPostedDirect: " + notification);
    }
    // Post time is the current clock time, since the side channel supplies none.
    StreamItemData streamItemData =
        notificationToStreamItemAdapter.adaptSideChannelNotification(
            notification, System.currentTimeMillis(), packageName, tag);
    if (streamItemData != null) {
      // Side-channel items have no notification key, so null is passed.
      setItem(streamItemData, id, null);
    }
  }

  /** Removes the item only if it came in through the side channel. */
  public final void onNotificationCancelDirect(String packageName, String tag, int id) {
    // No key is set, so the lookup matches on package, tag and id only.
    StreamItemIdAndRevision$Builder builder =
        StreamItemIdAndRevision.newBuilder().setPackageName(packageName);
    builder.tag = tag;
    builder.id = id;
    StreamItemIdAndRevision idAndRevision = builder.build();
    if (Log.isLoggable("MigrationStreamManager", Log.DEBUG)) {
      Log.d("MigrationStreamManager", "onNotificationCancelDirect: " + idAndRevision);
    }
    // Looked up directly, so a hidden (e.g. filtered) side-channelled item is removed too.
    SynchronousNewStreamAdapter$FutureItemsCallback futureItemsCallback =
        new SynchronousNewStreamAdapter$FutureItemsCallback();
    streamContents.watchStreamManager.findItem(idAndRevision, futureItemsCallback);
    List<StreamItem> items = (List) SynchronousNewStreamAdapter.blockForFuture(futureItemsCallback);
    // Only the first match is checked; an item posted through the listener service under the same
    // package, tag and id is left in place.
    if (items != null && !items.isEmpty() && items.get(0).data.isForSideChannelNotification()) {
      removeItem(idAndRevision, "side channel cancel");
    }
  }

  /** Removes every item of the package, however it came in. */
  public final void onNotificationCancelAllDirect(String packageName) {
    if (Log.isLoggable("MigrationStreamManager", Log.DEBUG)) {
      Log.d("MigrationStreamManager", "onNotificationCancelAllDirect: " + packageName);
    }
    // false: removes all of the package's items, not only the side-channelled ones.
    removeItemsForPackage(packageName, false, "side channel cancel all");
  }

  /** Removes the package's side-channelled items, e.g. when the package goes away. */
  public final void cancelAllSideChannelledForPackage(String packageName) {
    if (Log.isLoggable("MigrationStreamManager", Log.DEBUG)) {
      Log.d("MigrationStreamManager", "cancelAllSideChannelledForPackage: " + packageName);
    }
    // true: limits removal to the package's side-channelled items.
    removeItemsForPackage(packageName, true, "side channel cancel");
  }

  /**
   * Shared by both package-wide removals: one request carrying the most recent revision, then one
   * wait on its event id.
   */
  private final void removeItemsForPackage(
      String packageName, boolean onlySideChannelled, String reason) {
    MigrationStreamContents migrationStreamContents = streamContents;
    long eventId =
        migrationStreamContents.watchStreamManager.removeItemsForPackage(
            packageName,
            onlySideChannelled,
            migrationStreamContents.asyncAdapter.getMostRecentRevision(),
            reason);
    migrationStreamContents.asyncAdapter.blockForEvent(eventId);
  }

  @Override
  @TargetApi(21)
  public final void onInitialNotifications(
      StatusBarNotification[] activeNotifications,
      NotificationListenerService.Ranking[] rankings) {
    // Adapted items are collected first, so the whole initial set goes over in a single
    // setCollectedItems call.
    List<StreamManager$StreamItemPostData> initialPostItems = new ArrayList<>();
    int failedCount = 0;
    // rankings[i] is paired with activeNotifications[i], so rankings must be at least as long.
    // Example: 5 notifications with 1 failing to adapt give 4 entries and a failedCount of 1.
    for (int i = 0; i < activeNotifications.length; i++) {
      StatusBarNotification sbn = activeNotifications[i];
      StreamItemIdAndRevision$Builder builder =
          StreamItemIdAndRevision.newBuilder().setPackageName(sbn.getPackageName());
      builder.tag = sbn.getTag();
      builder.id = sbn.getId();
      builder.notifKey = AndroidNotificationApiCompat.IMPL.getNotificationKey(sbn);
      StreamItemIdAndRevision idAndRevision = builder.build();
      StreamItemData streamItemData =
          notificationToStreamItemAdapter.adaptNotification(
              sbn.getNotification(),
              sbn.getPostTime(),
              idAndRevision.packageName,
              idAndRevision.tag,
              AndroidNotificationApiCompat.IMPL.getUser(sbn),
              rankings[i]);
      if (streamItemData != null) {
        initialPostItems.add(
            new StreamManager$StreamItemPostData(
                idAndRevision.id, idAndRevision.notifKey, streamItemData));
      } else {
        failedCount++;
      }
    }
    // The fixed capacity of 79 is only a size hint for the builder.
    if (Log.isLoggable("MigrationStreamManager", Log.DEBUG)) {
      int size = initialPostItems.size();
      Log.d(
          "MigrationStreamManager",
          new StringBuilder(79).append("onInitialNotifications: posting ").append(size).append(" items; failed to adapt ").append(failedCount).append(")").toString());
    }
    // Splits the entries into three arrays of equal length, where index i in each belongs to the
    // same notification.
    StreamItemData[] data = new StreamItemData[initialPostItems.size()];
    int[] notificationIds = new int[data.length];
    String[] notifKeys = new String[data.length];
    for (int i = 0; i < data.length; i++) {
      StreamManager$StreamItemPostData postItem = initialPostItems.get(i);
      notificationIds[i] = postItem.notificationId;
      notifKeys[i] = postItem.key;
      data[i] = postItem.data;
    }
    // One event covers the whole batch, and this waits on it just as the single posts do.
    MigrationStreamContents migrationStreamContents = streamContents;
    migrationStreamContents.asyncAdapter.blockForEvent(
        migrationStreamContents.watchStreamManager.setCollectedItems(data, notificationIds, notifKeys));
  }

  /**
   * Every posting path ends here: submit the item, then wait on the returned event id.
   */
  private final void setItem(StreamItemData item, int notificationId, String notifKey) {
    MigrationStreamContents migrationStreamContents = streamContents;
    long eventId = migrationStreamContents.watchStreamManager.setItem(item, notificationId, notifKey);
    migrationStreamContents.asyncAdapter.blockForEvent(eventId);
  }

  /**
   * Shared by listener removals, client cancels and side-channel cancels; the revision passed is
   * the adapter's most recent one.
   */
  public final void removeItem(StreamItemIdAndRevision id, String dismisserName) {
    MigrationStreamContents migrationStreamContents = streamContents;
    long revisionToDismiss = migrationStreamContents.asyncAdapter.getMostRecentRevision();
    long eventId =
        migrationStreamContents.watchStreamManager.removeItem(id, revisionToDismiss, dismisserName);
    migrationStreamContents.asyncAdapter.blockForEvent(eventId);
  }

  public final void setAmbient(boolean ambient) {
    // Reranking is blocked while not ambient and unblocked in ambient, where a rerank also runs at
    // once. Example: setAmbient(true) unblocks and calls updateRanking; setAmbient(false) only
    // blocks.
    streamContents.watchStreamManager.setRerankingBlocked(!ambient);
    if (ambient) {
      updateRanking();
    }
  }

  @Override
  public final void dumpState(IndentingPrintWriter w, boolean verbose) {
    MigrationStreamContents migrationStreamContents = streamContents;
    StreamFilterer streamFilterer = this.streamFilterer;
    // The latch is handed to the finish callback, and the await below returns once its count
    // reaches zero or the thread is interrupted.
    CountDownLatch doneSignal = new CountDownLatch(1);
    WatchStreamDumper dumper = new WatchStreamDumper(migrationStreamContents.context, verbose, (byte) 0);
    WatchStreamManager$FinishDumpingCallback finishCallback =
        new WatchStreamManager$FinishDumpingCallback(streamFilterer, verbose, doneSignal);
    migrationStreamContents.watchStreamManager.dumpState(
        dumper, finishCallback, w, verbose);
    try {
      doneSignal.await();
    } catch (InterruptedException exception) {
      // On interruption, the failure is written into the dump output. String.valueOf turns a null
      // message into "null", so only an empty message prints the bare prefix.
      String message = String.valueOf(exception.getMessage());
      w.println(message.length() != 0 ? "Dump failed - interrupted exception: ".concat(message) : new String("Dump failed - interrupted exception: "));
    }
  }

  /**
   * Interruption filter changes are ignored.
   */
  @Override
  public final void onInterruptionFilterChanged(int interruptionFilter) {
  }
}
