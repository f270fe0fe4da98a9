/*
 * Bridges platform notification-listener callbacks and client requests to a watch notification
 * stream. Posted, removed and initial notifications are turned into StreamItemData by
 * NotificationToStreamItemAdapter. Each write then goes either to the notification database
 * manager or to the watch stream manager, chosen by the StreamBackgroundExecution flag at the
 * moment of each call; on the watch-stream path the write posts an op and blocks until the event
 * for its revision arrives. Client post, dismiss and cancel requests are queued on one
 * single-thread executor, so they run in submission order off the caller's thread. Stream change
 * events are fanned out to one system-UI listener slot and a list of registered listeners, while
 * queries post query ops and block on a future for the result.
 */
package com.google.android.clockwork.home.tmp.stream.lib;

import static android.service.notification.NotificationListenerService.REASON_APP_CANCEL;
import static android.service.notification.NotificationListenerService.REASON_APP_CANCEL_ALL;
import static android.service.notification.NotificationListenerService.REASON_CANCEL;
import static android.service.notification.NotificationListenerService.REASON_CANCEL_ALL;
import static android.service.notification.NotificationListenerService.REASON_CHANNEL_BANNED;
import static android.service.notification.NotificationListenerService.REASON_CLICK;
import static android.service.notification.NotificationListenerService.REASON_ERROR;
import static android.service.notification.NotificationListenerService.REASON_GROUP_OPTIMIZATION;
import static android.service.notification.NotificationListenerService.REASON_GROUP_SUMMARY_CANCELED;
import static android.service.notification.NotificationListenerService.REASON_LISTENER_CANCEL;
import static android.service.notification.NotificationListenerService.REASON_LISTENER_CANCEL_ALL;
import static android.service.notification.NotificationListenerService.REASON_PACKAGE_BANNED;
import static android.service.notification.NotificationListenerService.REASON_PACKAGE_CHANGED;
import static android.service.notification.NotificationListenerService.REASON_PACKAGE_SUSPENDED;
import static android.service.notification.NotificationListenerService.REASON_PROFILE_TURNED_OFF;
import static android.service.notification.NotificationListenerService.REASON_SNOOZED;
import static android.service.notification.NotificationListenerService.REASON_TIMEOUT;
import static android.service.notification.NotificationListenerService.REASON_UNAUTOBUNDLED;
import static android.service.notification.NotificationListenerService.REASON_USER_STOPPED;

import android.app.Notification;
import android.content.Context;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.logging.defs.HistogramCounter;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.tmp.common.stream.client.StreamClient;
import com.google.android.clockwork.home.tmp.common.stream.notificationcollector.NotificationCollectorListener;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseListener;
import com.google.android.clockwork.home.tmp.common.stream.timeline.StreamTimeline;
import com.google.android.clockwork.home.tmp.common.stream.timeline.StreamTimelineEventType;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.NotificationDatabaseManagerImpl;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.NotificationDatabaseManagerImpl$$ExternalSyntheticLambda11;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.NotificationDatabaseManagerImpl$$ExternalSyntheticLambda2;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.NotificationDatabaseManagerImpl$$ExternalSyntheticLambda4;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.NotificationDatabaseManagerImpl$$ExternalSyntheticLambda6;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.NotificationDatabaseManagerImpl$$ExternalSyntheticLambda7;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.NotificationDatabaseManagerImpl$$ExternalSyntheticLambda8;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.NotificationDatabaseManagerImpl$$ExternalSyntheticLambda9;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.WatchStreamManagerImpl;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.RemoveItemOp;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.DismissClearableItemsOp;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.SetCollectedItemsOp;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.DumpQueryOp;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.ExecuteWatchQueryOp;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.FindItemQueryOp;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.VisibleItemsQueryOp;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.TopLevelItemsQueryOp;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.DismissAllClearableOp;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.AddOrUpdateOp;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.DismissOp;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.DismissFromUiOp;
import com.google.android.clockwork.home.tmp.mutedapps.NotificationTimeTracker;
import com.google.android.libraries.wear.wcs.contract.notification.HiddenReason;
import com.google.android.libraries.wear.wcs.contract.notification.NotificationListener;
import com.google.android.libraries.wear.wcs.contract.notification.StreamAlertData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.primitives.Ints;
import com.google.common.util.concurrent.ListeningExecutorService;

import googledata.experiments.mobile.wear.features.NotificationTelemetry;
import googledata.experiments.mobile.wear.features.StreamBackgroundExecution;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision$Builder;

/** Manages interaction with the WCS stream. */
public final class MigrationStreamManager
    implements NotificationCollectorListener, StreamClient, Dumpable {
  /**
   * Used as the log tag, as the name of the background executor, and as the prefix of each queued
   * runnable's name.
   */
  private static final String TAG = "MigrationStreamManager";

  /**
   * Read only in post, to measure how long after its original post time a notification reaches
   * this class.
   */
  public final MonotoneClock clock;
  /**
   * One worker thread, so jobs queued by post, dismissWithType and cancel run one at a time in the
   * order they were submitted. A job that blocks in blockForEvent holds up every job behind it.
   */
  private final ListeningExecutorService singleThreadBackgroundExecutor;
  /**
   * Turns a platform Notification into StreamItemData; a null result means the notification is
   * skipped and never written.
   */
  private final NotificationToStreamItemAdapter notificationToStreamItemAdapter;
  /**
   * Used here only to append its own state at the end of dumpState.
   */
  private final NotificationTimeTracker notificationTimeTracker;
  /**
   * Receives the delivery-latency histogram increments recorded in post.
   */
  public final CwEventLogger cwEventLogger;

  /**
   * Gets a post, dismiss or cancel entry before the matching write is issued, so the timeline
   * shows the request even if the write is still waiting.
   */
  public final StreamTimeline streamTimeline;
  /**
   * Supplies the watch stream manager, the notification database manager, the synchronous adapter
   * used for revisions and blocking, and the context for dumps; it also receives the event
   * callback set in the constructor.
   */
  public final MigrationStreamContents streamContents;
  /**
   * Registered as a watch-stream listener in the constructor, so it sees stream changes from the
   * moment this manager exists.
   */
  public final MutedAppsBookkeepingListener mutedAppsBookkeeper;

  public boolean collectorInitialFetchStarted;

  /**
   * Wires the collaborators and installs the event callback on streamContents. The callback reads
   * the listeners and sysuiListener fields declared further down. Field initializers run before
   * the constructor body, so both are already non-null when the lambda is created.
   */
  public MigrationStreamManager(
      Context context,
      NotificationToStreamItemAdapter notificationToStreamItemAdapter,
      StreamTimeline streamTimeline,
      CwEventLogger cwEventLogger,
      MonotoneClock clock,
      NotificationTimeTracker notificationTimeTracker,
      MigrationStreamContents streamContents) {
    // The executor is created here and never shut down in this class; every queued job shares this
    // one thread.
    this.singleThreadBackgroundExecutor =
        ((IExecutors) Executors.INSTANCE.get(context)).newSingleThreadBackgroundExecutor(TAG);
    this.notificationToStreamItemAdapter = notificationToStreamItemAdapter;
    this.streamTimeline = streamTimeline;
    this.cwEventLogger = cwEventLogger;
    this.clock = clock;
    this.notificationTimeTracker = notificationTimeTracker;
    this.streamContents = streamContents;

    this.mutedAppsBookkeeper = new MutedAppsBookkeepingListener();
    // The bookkeeper listens on the watch stream manager directly, not through
    // adaptedEventListener. It therefore gets events whichever path, database or watch stream,
    // produced them only if that manager reports them.
    streamContents.watchStreamManager.addWatchStreamListener(mutedAppsBookkeeper);
    // Verbose logging of the event is chosen per call by Log.isLoggable, so the detail level can
    // change while running.
    streamContents.adaptedEventListener =
        streamEvent -> {
          LogUtil.logDOrNotUser(
              TAG, "notifyChange: " + streamEvent.toString(Log.isLoggable(TAG, Log.VERBOSE)));
          // Find out if there is an alert in streamEvent.
          StreamAlertData alert = streamEvent.getNewAlertData();

          // Read once per event so a concurrent swap of the slot cannot deliver the same event to
          // two different system-UI listeners.
          NotificationListener listener = sysuiListener.get();
          // The system-UI listener also gets events that carry only a new alert. Example: an event
          // with alert data but hasChanges() false reaches only this listener and skips the loop
          // below.
          if ((alert != null || streamEvent.hasChanges()) && listener != null) {
            listener.onNotificationChange(streamEvent);
          }

          // The alert is only logged here; delivering it is left to the system-UI listener above.
          if (alert != null) {
            if (Log.isLoggable("StreamAlerterNotifier", Log.DEBUG)) {
              Log.d("StreamAlerterNotifier", "alerting: " + alert.getAlertingItem());
            }
          }
          if (streamEvent.hasChanges()) {
            // Iterating a CopyOnWriteArrayList walks a snapshot, so a listener added during
            // dispatch does not throw and is first called on the next event.
            for (NotificationListener streamListener : listeners) {
              streamListener.onNotificationChange(streamEvent);
            }
          }
        };
  }

  /**
   * Adapts the platform's initial set of notifications and hands all of them to the stream in one
   * op. rankings is indexed in step with statusBarNotifications, so it must be at least as long.
   * Example: 5 notifications of which 2 adapt to null gives 3 items written and a log reporting 2
   * failures.
   */
  @Override
  public void onInitialNotifications(
      StatusBarNotification[] statusBarNotifications,
      NotificationListenerService.Ranking[] rankings) {
    List<StreamItemPostData> streamDataList = new ArrayList<>();
    int failures = 0;
    for (int i = 0; i < statusBarNotifications.length; i++) {
      StatusBarNotification sbn = statusBarNotifications[i];

      // The identity is built only from package, tag, id and key; no revision is set on this
      // builder.
      StreamItemIdAndRevision$Builder builder = StreamItemIdAndRevision.newBuilder();
      builder.setPackageName(sbn.getPackageName());
      builder.setTag(sbn.getTag());
      builder.setId(sbn.getId());
      builder.setNotifKey(sbn.getKey());
      StreamItemIdAndRevision idAndRevision = builder.build();

      // Uses the ranking-aware adapter, which returns null rather than throwing to signal a
      // notification it cannot adapt.
      StreamItemData streamData =
          notificationToStreamItemAdapter.adaptNotification(
              sbn.getNotification(),
              sbn.getPostTime(),
              idAndRevision.packageName,
              idAndRevision.tag,
              sbn.getUserId(),
              sbn.getUser(),
              rankings[i]);
      // Failed notifications are counted for the log and left out of the batch entirely.
      if (streamData == null) {
        failures++;
        continue;
      }

      streamDataList.add(
          new StreamItemPostData(idAndRevision.id, idAndRevision.notifKey, streamData));
    }

    LogUtil.logDOrNotUser(
        TAG,
        "onInitialNotifications: posting "
            + streamDataList.size()
            + " items; failed to adapt "
            + failures
            + ")");

    // Convert the array to 3 individual arrays of the same size.
    int numberOfNotifications = streamDataList.size();
    // The three arrays are parallel: index i in idSet, keySet and datas always describes the same
    // notification. Their length is the number adapted, not the number received.
    StreamItemData[] datas = new StreamItemData[numberOfNotifications];
    int[] idSet = new int[numberOfNotifications];
    String[] keySet = new String[numberOfNotifications];
    for (int i = 0; i < numberOfNotifications; i++) {
      StreamItemPostData postData = streamDataList.get(i);

      idSet[i] = postData.notificationId;
      keySet[i] = postData.key;
      datas[i] = postData.data;
    }

    // On the database path the op is handed over and this method returns without waiting. On the
    // watch-stream path it blocks until the batch's revision is observed. Both paths pass op code
    // 9.
    if (StreamBackgroundExecution.enabled()) {
      LogUtil.logDOrNotUser(
          "NotificationDbManager",
          "setCollectedItems(), number of collected items = %d",
          numberOfNotifications);
      NotificationDatabaseManagerImpl databaseManager =
          (NotificationDatabaseManagerImpl) streamContents.notificationDatabaseManager;
      databaseManager.executeOp(
          9,
          new NotificationDatabaseManagerImpl$$ExternalSyntheticLambda11(
              databaseManager, datas, idSet, keySet));
    } else {
      WatchStreamManagerImpl watchStreamManager =
          (WatchStreamManagerImpl) streamContents.watchStreamManager;
      long postOp =
          watchStreamManager.postOp(
              9,
              new SetCollectedItemsOp(
                  watchStreamManager, datas, idSet, keySet));
      LogUtil.logD(
          "WatchStreamManager",
          "Promised to reset to %d collected items @ r#%d",
          numberOfNotifications,
          postOp);
      // Blocks the listener thread until the event for revision postOp has been delivered, so the
      // stream reflects the batch before this callback returns.
      streamContents.synchronousAdapter.blockForEvent(postOp);
    }
  }

  /**
   * Carries one adapted notification with its id and key from the adaptation loop to the split
   * into parallel arrays.
   */
  static final class StreamItemPostData {
    final int notificationId;
    final String key;
    final StreamItemData data;

    public StreamItemPostData(int notificationId, String key, StreamItemData data) {
      this.notificationId = notificationId;
      this.key = key;
      this.data = data;
    }
  }

  /**
   * The interruption-filter, listener-hint and ranking-map callbacks do nothing, so those changes
   * never update stream items.
   */
  @Override
  public void onInterruptionFilterChanged(int interruptionFilter) {}

  @Override
  public void onListenerHintsChanged(int hints) {}

  @Override
  public void onNotificationRankingUpdated(NotificationListenerService.RankingMap rankingMap) {}

  /**
   * Ranking-less variant: calls adaptNotificationInner with true as its first argument and builds
   * the result. A RuntimeException from adaptation is logged and the notification dropped, so it
   * does not escape the listener callback. The write runs on the calling thread, not the
   * background executor.
   */
  @Override
  public void onNotificationPosted(StatusBarNotification sbn) {
    LogUtil.logDOrNotUser(TAG, "onNotificationPosted: " + sbn);

    Notification notification = sbn.getNotification();

    StreamItemIdAndRevision$Builder builder = StreamItemIdAndRevision.newBuilder();
    builder.setPackageName(sbn.getPackageName());
    builder.setTag(sbn.getTag());
    builder.setId(sbn.getId());
    builder.setNotifKey(sbn.getKey());
    StreamItemIdAndRevision idAndRev = builder.build();

    StreamItemData streamData;
    try {
      // build() is inside the try, so a failure while building is caught the same way as one while
      // adapting.
      streamData =
          notificationToStreamItemAdapter
              .adaptNotificationInner(
                  true,
                  notification,
                  sbn.getPostTime(),
                  idAndRev.packageName,
                  idAndRev.tag,
                  sbn.getUserId(),
                  sbn.getUser())
              .build();
    } catch (RuntimeException e) {
      Log.e(
          "NotifToStreamItem",
          "Failed to adapt notification from package " + idAndRev.packageName,
          e);
      streamData = null;
    }
    if (streamData == null) {
      return;
    }

    setItem(streamData, idAndRev.id, idAndRev.notifKey);
  }

  /**
   * Ranking-aware variant: it has no try/catch and relies on adaptNotification returning null for
   * unusable notifications. Like the other variant, it writes synchronously on the calling thread.
   */
  @Override
  public void onNotificationPosted(
      StatusBarNotification sbn, NotificationListenerService.Ranking ranking) {
    LogUtil.logDOrNotUser(TAG, "onNotificationPosted: " + sbn);

    Notification notification = sbn.getNotification();

    StreamItemIdAndRevision$Builder builder = StreamItemIdAndRevision.newBuilder();
    builder.setPackageName(sbn.getPackageName());
    builder.setTag(sbn.getTag());
    builder.setId(sbn.getId());
    builder.setNotifKey(sbn.getKey());
    StreamItemIdAndRevision idAndRev = builder.build();

    StreamItemData streamData =
        notificationToStreamItemAdapter.adaptNotification(
            notification,
            sbn.getPostTime(),
            idAndRev.packageName,
            idAndRev.tag,
            sbn.getUserId(),
            sbn.getUser(),
            ranking);
    if (streamData == null) {
      return;
    }

    setItem(streamData, idAndRev.id, idAndRev.notifKey);
  }

  /**
   * Builds the identity from the removed notification's package, tag, id and key and removes it at
   * once on the calling thread. The reason string embeds that identity for logs.
   */
  @Override
  public void onNotificationRemoved(StatusBarNotification sbn) {
    StreamItemIdAndRevision$Builder builder = StreamItemIdAndRevision.newBuilder();
    builder.setPackageName(sbn.getPackageName());
    builder.setTag(sbn.getTag());
    builder.setId(sbn.getId());
    builder.setNotifKey(sbn.getKey());
    StreamItemIdAndRevision idAndRev = builder.build();
    LogUtil.logDOrNotUser(TAG, "onNotificationRemoved: " + idAndRev);

    removeItem(idAndRev, "SBN removed: " + idAndRev);
  }

  /**
   * Queues the write and returns immediately. Latency is measured when the job runs, so time spent
   * waiting in the queue counts. Example: original post time 10,000 ms and current time 75,500 ms
   * give (65,500)/1000 = 65 s by integer division. That is recorded only if 65 lies within the
   * telemetry flag's minimum and maximum, both inclusive.
   */
  @Override
  public void post(StreamItemData data, int id, String notifKey) {
    singleThreadBackgroundExecutor.execute(
        new AbstractCwRunnable(TAG + "#post") {
          @Override
          public void run() {
            long delayLatencySeconds =
                (clock.getCurrentTimeMs() - data.getOriginalPostTime()) / 1000;
            if (delayLatencySeconds >= NotificationTelemetry.INSTANCE.get().minimumTrackedLatencyIntervalSeconds() &&
                delayLatencySeconds <= NotificationTelemetry.INSTANCE.get().maximumTrackedLatencyIntervalSeconds()) {
              LogUtil.logDOrNotUser(
                  TAG, "Notification was delayed. Latency interval: %d seconds", delayLatencySeconds);
              if (delayLatencySeconds >= Integer.MIN_VALUE
                  && delayLatencySeconds <= Integer.MAX_VALUE) {
                // saturatedCast clamps to the int range, and the final argument adds one count to
                // the bucket for that many seconds.
                cwEventLogger.incrementHistogram(
                    HistogramCounter.WEAR_HOME_NOTIFICATIONS_DELIVERY_LATENCY,
                    Ints.saturatedCast(delayLatencySeconds), 1);
              }
            }

            // The identity here comes from the item data's original package and tag plus the
            // caller's id and key, not from a StatusBarNotification.
            StreamItemIdAndRevision$Builder builder = StreamItemIdAndRevision.newBuilder();
            builder.setPackageName(data.getOriginalPackageName());
            builder.setTag(data.getTag());
            builder.setId(id);
            builder.setNotifKey(notifKey);
            StreamItemIdAndRevision idAndRev = builder.build();
            // The timeline entry is added before setItem, which may block on the watch-stream
            // path.
            streamTimeline.add(StreamTimelineEventType.STREAM_POST, idAndRev.toStreamItemId());
            setItem(data, id, notifKey);
          }
        });
  }

  /**
   * Single-item dismiss that always carries the REASON_APP_CANCEL label.
   */
  public void dismiss(StreamItemIdAndRevision idAndRev) {
    dismissWithType(
        StreamTimelineEventType.STREAM_DISMISS, ImmutableList.of(idAndRev), REASON_APP_CANCEL);
  }

  /**
   * Turns the cancel reason into a label on the caller's thread, then queues the work so the
   * caller returns immediately. type selects the branch. The single-item branches use only the
   * first element of ids, and STREAM_DISMISS_ALL ignores ids apart from that lookup. Any other
   * type throws IllegalStateException on the executor thread, not to the caller.
   */
  public void dismissWithType(
      final StreamTimelineEventType type,
      final Collection<StreamItemIdAndRevision> ids,
      final int notificationCancelReason) {
    // Map the reason integer value to a user-readable reason first. The REASON_* values are
    // defined by NotificationListenerService.
    final String reason;
    // Maps each listed NotificationListenerService reason constant to a label that goes to the
    // timeline and the ops. Codes not listed fall to the default label.
    switch (notificationCancelReason) {
      case REASON_CLICK:
        reason = "REASON_CLICK";
        break;
      case REASON_CANCEL:
        reason = "REASON_CANCEL";
        break;
      case REASON_CANCEL_ALL:
        reason = "REASON_CANCEL_ALL";
        break;
      case REASON_ERROR:
        reason = "REASON_ERROR";
        break;
      case REASON_PACKAGE_CHANGED:
        reason = "REASON_PACKAGE_CHANGED";
        break;
      case REASON_USER_STOPPED:
        reason = "REASON_USER_STOPPED";
        break;
      case REASON_PACKAGE_BANNED:
        reason = "REASON_PACKAGE_BANNED";
        break;
      case REASON_APP_CANCEL:
        reason = "REASON_APP_CANCEL";
        break;
      case REASON_APP_CANCEL_ALL:
        reason = "REASON_APP_CANCEL_ALL";
        break;
      case REASON_LISTENER_CANCEL:
        reason = "REASON_LISTENER_CANCEL";
        break;
      case REASON_LISTENER_CANCEL_ALL:
        reason = "REASON_LISTENER_CANCEL_ALL";
        break;
      case REASON_GROUP_SUMMARY_CANCELED:
        reason = "REASON_GROUP_SUMMARY_CANCELED";
        break;
      case REASON_GROUP_OPTIMIZATION:
        reason = "REASON_GROUP_OPTIMIZATION";
        break;
      case REASON_PACKAGE_SUSPENDED:
        reason = "REASON_PACKAGE_SUSPENDED";
        break;
      case REASON_PROFILE_TURNED_OFF:
        reason = "REASON_PROFILE_TURNED_OFF";
        break;
      case REASON_UNAUTOBUNDLED:
        reason = "REASON_UNAUTOBUNDLED";
        break;
      case REASON_CHANNEL_BANNED:
        reason = "REASON_CHANNEL_BANNED";
        break;
      case REASON_SNOOZED:
        reason = "REASON_SNOOZED.";
        break;
      case REASON_TIMEOUT:
        reason = "REASON_TIMEOUT";
        break;
      case 21:
        reason = "REASON_CANCEL_GROUP";
        break;
      default:
        // Oops, if hit, update the switch above.
        reason = "REASON_CANCEL_BY_TEST";
        break;
    }

    // Runs on the background executor, so the work beyond this point is asynchronous to the
    // caller.
    singleThreadBackgroundExecutor.execute(
        new AbstractCwRunnable(TAG + "#" + type.name()) {
          @Override
          public void run() {
            // With null as the default, an empty ids yields null, and the single-item branches
            // then do nothing at all, not even a timeline entry.
            StreamItemIdAndRevision idAndRev = Iterables.getFirst(ids, null);
            switch (type) {
              case STREAM_DISMISS_ALL:
                {
                  // Dismiss-all records the reason label in the timeline instead of an item id.
                  streamTimeline.add(StreamTimelineEventType.STREAM_DISMISS_ALL, reason);
                  // The latest revision is read right before the op is issued and travels with it,
                  // together with the label.
                  long mostRecentRevision =
                      streamContents.synchronousAdapter.getMostRecentRevision();
                  // Each branch follows the same pattern: the flag picks the database path, which
                  // returns at once, or the watch-stream path, which blocks this executor thread
                  // until the op's revision event arrives. Dismiss-all uses op code 3 on both
                  // paths.
                  if (StreamBackgroundExecution.enabled()) {
                    LogUtil.logDOrNotUser(
                        "NotificationDbManager",
                        "dismissAll(), (@%d): %s",
                        mostRecentRevision,
                        reason);
                    NotificationDatabaseManagerImpl databaseManager =
                        (NotificationDatabaseManagerImpl) streamContents.notificationDatabaseManager;
                    databaseManager.executeOp(
                        3,
                        new NotificationDatabaseManagerImpl$$ExternalSyntheticLambda2(
                            databaseManager, mostRecentRevision, reason));
                  } else {
                    WatchStreamManagerImpl watchStreamManager =
                        (WatchStreamManagerImpl) streamContents.watchStreamManager;
                    long postOp =
                        watchStreamManager.postOp(
                            3,
                            new DismissAllClearableOp(
                                watchStreamManager, mostRecentRevision, reason));
                    Log.d(
                        "WatchStreamManager",
                        "Promised dismiss-all @ r#"
                            + postOp
                            + " (@"
                            + mostRecentRevision
                            + "): "
                            + reason);
                    streamContents.synchronousAdapter.blockForEvent(postOp);
                  }
                  break;
                }
              case STREAM_DISMISS:
                {
                  // A null first id ends this branch with nothing recorded or written.
                  if (idAndRev == null) {
                    break;
                  }

                  streamTimeline.add(
                      StreamTimelineEventType.STREAM_DISMISS, idAndRev.toStreamItemId());
                  long mostRecentRevision =
                      streamContents.synchronousAdapter.getMostRecentRevision();
                  // Single dismiss uses op code 12 on both paths.
                  if (StreamBackgroundExecution.enabled()) {
                    LogUtil.logDOrNotUser(
                        "NotificationDbManager",
                        "dismissItem(), id = %s, revision = %d: %s",
                        idAndRev.toString(),
                        mostRecentRevision,
                        reason);
                    NotificationDatabaseManagerImpl databaseManager =
                        (NotificationDatabaseManagerImpl) streamContents.notificationDatabaseManager;
                    databaseManager.executeOp(
                        12,
                        new NotificationDatabaseManagerImpl$$ExternalSyntheticLambda6(
                            databaseManager, idAndRev, mostRecentRevision, reason));
                  } else {
                    WatchStreamManagerImpl watchStreamManager =
                        (WatchStreamManagerImpl) streamContents.watchStreamManager;
                    long postOp =
                        watchStreamManager.postOp(
                            12,
                            new DismissOp(
                                watchStreamManager, idAndRev, mostRecentRevision, reason));
                    LogUtil.logD(
                        "WatchStreamManager",
                        "Promised dismiss @ r#%d for %s (@%d): %s",
                        postOp,
                        idAndRev.toString(),
                        mostRecentRevision,
                        reason);
                    streamContents.synchronousAdapter.blockForEvent(postOp);
                  }
                  break;
                }
              case STREAM_DISMISS_FROM_SWIPE:
                {
                  if (idAndRev == null) {
                    break;
                  }

                  streamTimeline.add(
                      StreamTimelineEventType.STREAM_DISMISS_FROM_SWIPE, idAndRev.toStreamItemId());
                  long mostRecentRevision =
                      streamContents.synchronousAdapter.getMostRecentRevision();
                  // Swipe dismiss uses op code 5 on both paths.
                  if (StreamBackgroundExecution.enabled()) {
                    LogUtil.logDOrNotUser(
                        "NotificationDbManager",
                        "dismissItemFromUi(), for %s (@%d): %s",
                        idAndRev.toString(),
                        mostRecentRevision,
                        reason);
                    NotificationDatabaseManagerImpl databaseManager =
                        (NotificationDatabaseManagerImpl) streamContents.notificationDatabaseManager;
                    databaseManager.executeOp(
                        5,
                        new NotificationDatabaseManagerImpl$$ExternalSyntheticLambda7(
                            databaseManager, idAndRev, mostRecentRevision, reason));
                  } else {
                    WatchStreamManagerImpl watchStreamManager =
                        (WatchStreamManagerImpl) streamContents.watchStreamManager;
                    long postOp =
                        watchStreamManager.postOp(
                            5,
                            new DismissFromUiOp(
                                watchStreamManager, idAndRev, mostRecentRevision, reason));
                    Log.d(
                        "WatchStreamManager",
                        "Promised dismiss-from-UI @ r#"
                            + postOp
                            + " for "
                            + idAndRev
                            + " (@"
                            + mostRecentRevision
                            + "): "
                            + reason);
                    streamContents.synchronousAdapter.blockForEvent(postOp);
                  }
                  break;
                }
              case STREAM_DISMISS_MULTIPLE:
                {
                  // Null entries are skipped for the timeline only. The whole ids collection,
                  // nulls included, is passed to the op below with op code 4.
                  for (StreamItemIdAndRevision idAndRevision : ids) {
                    if (idAndRevision != null) {
                      streamTimeline.add(
                          StreamTimelineEventType.STREAM_DISMISS_MULTIPLE,
                          idAndRevision.toStreamItemId());
                    }
                  }

                  long mostRecentRevision =
                      streamContents.synchronousAdapter.getMostRecentRevision();
                  if (StreamBackgroundExecution.enabled()) {
                    LogUtil.logDOrNotUser(
                        "NotificationDbManager",
                        "dismissMultipleItemsFromUi(), (@%d): %s",
                        mostRecentRevision,
                        reason);
                    NotificationDatabaseManagerImpl databaseManager =
                        (NotificationDatabaseManagerImpl) streamContents.notificationDatabaseManager;
                    databaseManager.executeOp(
                        4,
                        new NotificationDatabaseManagerImpl$$ExternalSyntheticLambda9(
                            databaseManager, ids, mostRecentRevision, reason));
                  } else {
                    WatchStreamManagerImpl watchStreamManager =
                        (WatchStreamManagerImpl) streamContents.watchStreamManager;
                    long postOp =
                        watchStreamManager.postOp(
                            4,
                            new DismissClearableItemsOp(
                                watchStreamManager, ids, mostRecentRevision, reason));
                    Log.d(
                        "WatchStreamManager",
                        "Promised dismiss-multiple @ r#"
                            + postOp
                            + " (@"
                            + mostRecentRevision
                            + "): "
                            + reason);
                    streamContents.synchronousAdapter.blockForEvent(postOp);
                  }
                  break;
                }
              // Reached for any other type, such as STREAM_POST or STREAM_CANCEL.
              default:
                throw new IllegalStateException("Unknown stream dismiss type");
            }
          }
        });
  }


  /**
   * Sets an item in the stream.
   *
   * @param streamData adapted stream item
   * @param id Notification id
   * @param notifKey Original notification key
   */
  public void setItem(StreamItemData streamData, int id, String notifKey) {
    // The flag is read per call. On the database path the op, code 10, is handed off and this
    // returns. On the watch-stream path it blocks the calling thread until the event for the
    // returned revision arrives. When called from an executor job, every later queued job waits
    // too.
    if (StreamBackgroundExecution.enabled()) {
      LogUtil.logDOrNotUser(
          "NotificationDbManager",
          "setItem(), packageName = %s, tag = %s, id = %d, notifKey = %s",
          streamData.getLocalPackageName(),
          streamData.getTag(),
          id,
          notifKey);
      NotificationDatabaseManagerImpl databaseManager =
          (NotificationDatabaseManagerImpl) streamContents.notificationDatabaseManager;
      databaseManager.executeOp(
          10,
          new NotificationDatabaseManagerImpl$$ExternalSyntheticLambda4(
              databaseManager, streamData, id, notifKey));
    } else {
      WatchStreamManagerImpl watchStreamManager =
          (WatchStreamManagerImpl) streamContents.watchStreamManager;
      long postOp =
          watchStreamManager.postOp(
              10,
              new AddOrUpdateOp(
                  watchStreamManager, streamData, id, notifKey));
      LogUtil.logD(
          "WatchStreamManager",
          "Promised set @ r#%d for (%s,tag=%s,id=%d,notifKey=%s)",
          postOp,
          streamData.getLocalPackageName(),
          streamData.getTag(),
          id,
          notifKey);
      streamContents.synchronousAdapter.blockForEvent(postOp);
    }
  }

  /**
   * Reads the latest revision first and passes it with the identity and reason to the remove op,
   * code 11 on both paths. It runs on whatever thread calls it: directly from
   * onNotificationRemoved and from cancel's queued job.
   */
  public void removeItem(StreamItemIdAndRevision idAndRev, String reason) {
    // Read before choosing the path, so both paths carry the same revision value.
    long mostRecentRevision = streamContents.synchronousAdapter.getMostRecentRevision();
    if (StreamBackgroundExecution.enabled()) {
      LogUtil.logDOrNotUser(
          "NotificationDbManager",
          "removeItem(), id = %s, revision = %d: %s",
          idAndRev.toString(),
          mostRecentRevision,
          reason);
      NotificationDatabaseManagerImpl databaseManager =
          (NotificationDatabaseManagerImpl) streamContents.notificationDatabaseManager;
      databaseManager.executeOp(
          11,
          new NotificationDatabaseManagerImpl$$ExternalSyntheticLambda8(
              databaseManager, idAndRev, mostRecentRevision, reason));
    } else {
      WatchStreamManagerImpl watchStreamManager =
          (WatchStreamManagerImpl) streamContents.watchStreamManager;
      long postOp =
          watchStreamManager.postOp(
              11,
              new RemoveItemOp(
                  watchStreamManager, idAndRev, mostRecentRevision, reason));
      LogUtil.logD(
          "WatchStreamManager",
          "Promised remove @ r#%d for %s (@%d): %s",
          postOp,
          idAndRev.toString(),
          mostRecentRevision,
          reason);
      streamContents.synchronousAdapter.blockForEvent(postOp);
    }
  }

  /**
   * Always dumps through the watch stream manager, whatever the flag says. The latch starts at 1
   * and is counted down by the dump op's finish callback, so this thread waits until the stream
   * dump is written. If interrupted, it prints a message and still goes on to the time-tracker
   * dump.
   */
  @Override
  public void dumpState(final IndentingPrintWriter writer, boolean dumpAll) {
    CountDownLatch latch = new CountDownLatch(1);
    WatchStreamDumperImpl dumper = new WatchStreamDumperImpl(streamContents.context, dumpAll);
    Runnable onDumpFinished = latch::countDown;
    WatchStreamManagerImpl watchStreamManager =
        (WatchStreamManagerImpl) streamContents.watchStreamManager;
    watchStreamManager.postQuery(
        new DumpQueryOp(
            watchStreamManager, writer, dumpAll, dumper, onDumpFinished));
    // Wait until the posted dump has been written.
    try {
      latch.await();
    } catch (InterruptedException e) {
      writer.println("Dump failed - interrupted exception: " + e.getMessage());
    }
    // Runs after the wait, so the tracker output follows the stream dump in the writer.
    notificationTimeTracker.dumpState(writer, dumpAll);
  }

  // Implementation of StreamClient

  @Override
  public StreamItem getItemById(StreamItemIdAndRevision idAndRev, boolean includeHidden) {
    // Posts a find query and blocks for its result, looking only at the first item returned.
    // Without includeHidden that item is returned only if its hidden status is NOT_HIDDEN;
    // otherwise null, even when later items exist. Example: a first item hidden for any reason
    // gives null when includeHidden is false, but that item when it is true.
    SynchronousNewStreamAdapter$FutureItemsCallback callback =
        new SynchronousNewStreamAdapter$FutureItemsCallback();
    ((WatchStreamManagerImpl) streamContents.watchStreamManager)
        .postQuery(new FindItemQueryOp(idAndRev, callback));
    List<StreamItem> items =
        (List<StreamItem>) SynchronousNewStreamAdapter.blockForFuture(callback);
    StreamItem streamItem = null;
    if (items != null && !items.isEmpty()) {
      StreamItem firstItem = items.get(0);
      if (!includeHidden) {
        if (firstItem.getData().getHiddenStatus() == HiddenReason.NOT_HIDDEN) {
          return firstItem;
        }
      } else {
        streamItem = firstItem;
      }
    }
    return streamItem;
  }

  /**
   * Posts a visible-items query and blocks for the result. A null result becomes an empty
   * immutable list, so callers never receive null.
   */
  @Override
  public List<StreamItem> getItems() {
    SynchronousNewStreamAdapter$FutureItemsCallback callback =
        new SynchronousNewStreamAdapter$FutureItemsCallback();
    ((WatchStreamManagerImpl) streamContents.watchStreamManager)
        .postQuery(new VisibleItemsQueryOp(callback));
    ImmutableList<StreamItem> items =
        (ImmutableList<StreamItem>) SynchronousNewStreamAdapter.blockForFuture(callback);
    return items == null ? ImmutableList.of() : items;
  }

  @Override
  public ImmutableList<StreamItem> getTopLevelItems() {
    // Same blocking pattern, but the top-level query is wrapped in ExecuteWatchQueryOp before
    // posting; a null result again becomes an empty list.
    SynchronousNewStreamAdapter$FutureTopLevelItemsCallback callback =
        new SynchronousNewStreamAdapter$FutureTopLevelItemsCallback();
    WatchStreamManagerImpl watchStreamManager =
        (WatchStreamManagerImpl) streamContents.watchStreamManager;
    watchStreamManager.postQuery(
        new ExecuteWatchQueryOp(
            watchStreamManager, new TopLevelItemsQueryOp(callback)));
    ImmutableList<StreamItem> items =
        (ImmutableList<StreamItem>) SynchronousNewStreamAdapter.blockForFuture(callback);
    return items == null ? ImmutableList.of() : items;
  }

  /**
   * Safe to add to from any thread while the event callback iterates it. add does not check for
   * duplicates, so a listener added twice is notified twice per event.
   */
  public final CopyOnWriteArrayList<NotificationListener> listeners = new CopyOnWriteArrayList<>();

  @Override
  public void addListener(NotificationListener listener) {
    // There is no matching remove in this class, so a listener stays registered for the manager's
    // lifetime.
    listeners.add(listener);
  }

  /**
   * Single slot for the system-UI listener, set from outside; while it is null, events go only to
   * the listeners list.
   */
  public final AtomicReference<NotificationListener> sysuiListener = new AtomicReference<>();

  /**
   * Registers directly with the watch stream manager, bypassing the filtered fan-out in the
   * constructor's callback.
   */
  public void addDatabaseListener(StreamDatabaseListener listener) {
    streamContents.watchStreamManager.addWatchStreamListener(listener);
  }

  public final Object servicesLock = new Object();

  /**
   * Uses a fixed reason naming a first-party client.
   */
  @Override
  public void cancel(StreamItemIdAndRevision idAndRev) {
    cancel(idAndRev, " (cancel from 1P client)");
  }

  /**
   * Queues the cancel on the same single-thread executor as post and dismiss, so a cancel
   * submitted after a post runs after that post's write. The job records a timeline entry with the
   * reason, then calls removeItem on the executor thread.
   */
  @Override
  public void cancel(final StreamItemIdAndRevision idAndRev, final String reason) {
    // Runs on the background executor, so the work beyond this point is asynchronous to the
    // caller.
    singleThreadBackgroundExecutor.execute(
        new AbstractCwRunnable(TAG + "#cancel" + reason) {
          @Override
          public void run() {
            // Recorded before removeItem, which may block on the watch-stream path.
            streamTimeline.add(
                StreamTimelineEventType.STREAM_CANCEL, idAndRev.toStreamItemId(), reason);

            removeItem(idAndRev, reason);
          }
        });
  }
}
