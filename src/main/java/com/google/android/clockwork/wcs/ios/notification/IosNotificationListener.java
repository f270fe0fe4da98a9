/*
 * Turns iOS notifications that arrive over ANCS into watch stream items and keeps them in step
 * with the phone and with what the user does on the watch. Each ANCS event becomes a record and
 * passes through filters for calls, bad time, denylist, staleness and muting. It is then added,
 * replaced or removed in a fingerprint-keyed map, and the stream item tagged with the same
 * fingerprint is posted or cancelled. Dismissing an item on the watch fires a delete broadcast,
 * which marks the record deleted and sends a negative action back to the phone. Peer disconnects
 * and reconnects, incoming calls and mute changes also adjust that map, and the code touches the
 * map, the id index and the peer node only while holding one shared lock.
 */
package com.google.android.clockwork.wcs.ios.notification;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.collection.ArrayMap;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter$DeleteMatcher;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;
import com.google.android.clockwork.common.graphics.Bitmaps;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.tmp.common.stream.imageproviders.ImageProviders;
import com.google.android.clockwork.home.tmp.common.stream.timeline.StreamTimeline;
import com.google.android.clockwork.home.tmp.common.stream.timeline.StreamTimelineEventType;
import com.google.android.clockwork.home.tmp.mutedapps.FriendlyAppNameMap;
import com.google.android.clockwork.home.tmp.mutedapps.MutedAppsList;
import com.google.android.clockwork.home.tmp.mutedapps.MutedAppsList$Listener;
import com.google.android.clockwork.home.tmp.mutedapps.NotificationTimeTracker;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.incomingcall.Constants;
import com.google.android.clockwork.wcs.ios.notification.icon.IosNotificationAppIconProvider;
import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;
import com.google.android.clockwork.wcs.util.metric.clearcut.WcsCounter;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.AncsApi;
import com.google.android.gms.wearable.AncsNotification;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.internal.AncsApiImpl;
import com.google.android.gms.wearable.internal.AncsNotificationParcelable;
import com.google.android.gms.wearable.internal.NodeApiImpl;
import com.google.android.gms.wearable.internal.NodeApiImpl$GetConnectedNodesResultImpl;
import com.google.android.gms.wearable.internal.NodeParcelable;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemGroupId;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.channel.CwChannels;
import com.google.android.wearable.app.R;
import com.google.common.base.Ascii;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Handles iOS notifications received over ANCS. This class keeps a record of each notification,
 * posts and cancels the matching stream items on the watch, sends dismissals back to the phone and
 * forwards incoming calls.
 */
public final class IosNotificationListener implements AncsApi.AncsListener,
    NodeApi.NodeListener, MutedAppsList$Listener {

  private static final String TAG = "IosNotificationL";

  public static final int NO_OP = 0;

  /**
   * Deleted records whose creation time is more than this far back (7 days = 604,800,000 ms) are
   * purged by the periodic sweep in onNotificationReceived. Until then they are kept so that a
   * copy the phone sends again can be dismissed again.
   */
  private static final long THRESHOLD_CLEANUP_NOTIFICATION_MILLIS =
      TimeUnit.DAYS.toMillis(7);

  private final MonotoneClock clock;
  public final Context context;
  public final MutedAppsList mutedAppsList;
  private final NotificationTimeTracker notificationTimeTracker;
  public final FriendlyAppNameMap friendlyAppNameMap;
  private final CwEventLogger cwEventLogger;

  public final StreamTimeline streamTimeline;
  private final DefaultIosNotificationRecordConverter iosNotificationRecordConverter;
  private final DefaultIosNotificationPoster iosNotificationPoster;
  private final IncomingCallHandler incomingCallHandler;
  private final GoogleApiClient sharedClient;

  private final ExecutorService bgExecutorService;

  private final DefaultWcsLogger wcsLogger;
  /**
   * Bundle ids whose app notifications are dropped, compared case-insensitively against each
   * incoming record's bundle id after the call check.
   */
  private final Iterable<String> denylistedBundleIds;

  // The map of notification fingerprints (by notification type/origin, as a string) =>
  // iOS notification record.
  public final Map<String, IosNotificationRecord> fingerprintToRecord = new ArrayMap<>();

  /**
   * Counts the notifications that got past the initialization and null checks. It is read modulo
   * 200 to schedule the stale-record sweep and is changed only under the lock.
   */
  private int numNotificationsReceived = 0;

  /** The connected peer node, or null while disconnected. */
  public NodeParcelable peerNode = null;

  /**
   * Set by the background default-muting task and read on the ANCS callback. It is volatile so the
   * callback sees the write without taking the lock. While it is false, every incoming
   * notification is dropped.
   */
  public volatile boolean initialized = false;

  /**
   * Set when the peer disconnects. The next peer connection or incoming notification consumes it
   * through maybeWipeNotifications, which clears it before cancelling items.
   */
  private boolean wipeNotificationsOnReconnection;

  // Maps ANCS notification ids to fingerprints, used to find the record a modification replaces.
  private final Map<Integer, String> notificationIdToFingerprint = new ArrayMap<>();

  /**
   * Guards fingerprintToRecord, notificationIdToFingerprint, peerNode, the wipe flag and the
   * notification counter. These are reached from the node-lookup callback, the delete receiver,
   * ANCS callbacks, peer events and muted-list changes.
   */
  public final Object lock = new Object();

  /**
   * Stores the collaborators, then starts three asynchronous steps: a lookup of connected nodes,
   * registration of the delete receiver and the default-muting task. Notifications are dropped
   * until that task sets initialized. Only cwEventLogger is null-checked here, and
   * renderNotification tolerates a null notificationTimeTracker.
   */
  public IosNotificationListener(
      MonotoneClock clock,
      Context context,
      ExecutorService bgExecutorService,
      MutedAppsList mutedAppsList,
      NotificationTimeTracker notificationTimeTracker,
      FriendlyAppNameMap friendlyAppNameMap,
      CwEventLogger cwEventLogger,
      StreamTimeline streamTimeline,
      DefaultIosNotificationRecordConverter iosNotificationRecordConverter,
      DefaultIosNotificationPoster iosNotificationPoster,
      IosNotificationAppIconProvider iosNotificationAppIconProvider,
      IncomingCallHandler incomingCallHandler,
      GoogleApiClient sharedClient,
      Iterable<String> denylistedBundleIds,
      DefaultWcsLogger wcsLogger) {
    this.clock = clock;
    this.context = context;
    this.mutedAppsList = mutedAppsList;
    this.notificationTimeTracker = notificationTimeTracker;
    this.friendlyAppNameMap = friendlyAppNameMap;
    this.cwEventLogger = Preconditions.checkNotNull(cwEventLogger);
    this.streamTimeline = streamTimeline;
    this.iosNotificationRecordConverter = iosNotificationRecordConverter;
    this.iosNotificationPoster = iosNotificationPoster;
    this.incomingCallHandler = incomingCallHandler;
    this.sharedClient = sharedClient;
    this.bgExecutorService = bgExecutorService;
    this.wcsLogger = wcsLogger;
    this.denylistedBundleIds = denylistedBundleIds;

    // Gives the icon provider its fallback bitmap from the generic notification drawable before
    // any notification can be rendered.
    iosNotificationAppIconProvider.fallbackIconBitmap =
        Bitmaps.createBitmapFromDrawable(context.getDrawable(R.drawable.ic_generic_notification));

    // Look up the currently connected peer node at creation time, since no connection event
    // arrives for a peer that is already connected.
    WearableHost.setCallback(NodeApiImpl.getConnectedNodes(sharedClient),
        new ResultCallback<NodeApiImpl$GetConnectedNodesResultImpl>() {
      @Override
      public void onResult(NodeApiImpl$GetConnectedNodesResultImpl result) {
        NodeApiImpl$GetConnectedNodesResultImpl connectedNodes =
            (NodeApiImpl$GetConnectedNodesResultImpl) result;
        // The result may arrive on another thread, so peerNode is written under the same lock as
        // the peer connect and disconnect events.
        synchronized (lock) {
          if (!connectedNodes.status.isSuccess()) {
            LogUtil.logDOrNotUser(TAG, "Failed to look up other nodes.");
            return;
          }

          List<?> nodes = connectedNodes.nodes;
          // Only a lone connected node is taken as the phone, and a node with id "cloud" is never
          // taken. With zero or several nodes, peerNode stays null until onPeerConnected sets it.
          if (nodes.size() == 1) {
            if (!((NodeParcelable) nodes.get(0)).id.equals("cloud")) {
              peerNode = (NodeParcelable) nodes.get(0);
            } else {
              LogUtil.logDOrNotUser(TAG, "Ignoring cloud node");
            }
          } else if (nodes.size() == 0) {
            LogUtil.logDOrNotUser(TAG, "Unable to get peer node information.");
          } else if (nodes.size() > 1) {
            LogUtil.logDOrNotUser(TAG, "Too many nodes.");
          }
        }
      }
    });

    // Receives the broadcast fired by the delete PendingIntent that renderNotification builds when
    // the user dismisses an item on the watch. The action string and the
    // "notification_fingerprint" extra key must match the ones used there. Because the receiver is
    // not exported, broadcasts from other apps are not delivered to it.
    context.registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        streamTimeline.add(StreamTimelineEventType.IOS_DELETE_INTENT_RECEIVED);
        synchronized (lock) {
          String fingerprint = intent.getStringExtra("notification_fingerprint");

          // An unknown fingerprint, such as one already removed by an ANCS remove event or by a
          // wipe after reconnection, is only logged.
          IosNotificationRecord record = fingerprintToRecord.get(fingerprint);
          if (record == null) {
            LogUtil.logDOrNotUser(TAG, "Couldn't find deleted notification: %s", fingerprint);
          } else {
            // The record is kept and marked deleted rather than removed. If the phone later sends
            // an add with the same fingerprint, onNotificationReceived then dismisses it again
            // instead of reposting it. The sweep purges the record after seven days.
            IosNotificationRecord$Builder deletedBuilder = record.toBuilder();
            deletedBuilder.setDeleted(true);
            fingerprintToRecord.put(fingerprint, deletedBuilder.build());
            // Passes the record as it was before marking. If it lost its event id on a disconnect
            // (-1), dismissNotification contacts nothing.
            dismissNotification(fingerprint, record);
          }
        }
      }
    }, new IntentFilter("com.google.android.clockwork.home.alt.NOTIFICATION_DELETED"),
        Context.RECEIVER_NOT_EXPORTED);

    // Mutes the apps of the default denylist once, then marks this listener as initialized.
    bgExecutorService.execute(new AbstractCwRunnable("IosNotificationListener.EnsureDefaultAppMuting") {
      @Override
      public void run() {
        // The helper runs before initialized is set, so no notification is handled until the
        // default denylist of calendar and search apps has been processed.
        if (!initialized) {
          new IosMutedAppsHelper(
                  IosNotificationListener.this.context,
                  IosNotificationListener.this.mutedAppsList,
                  IosNotificationListener.this.friendlyAppNameMap,
                  ImmutableList.of(BuiltInApp.CALENDAR, GoogleApp.CALENDAR, GoogleApp.SEARCH),
                  CwPrefs.wrap(context, "AltModeHelper.SharedPreferences")
              ).maybeProcessAppsInDefaultDenylist();
          initialized = true;
        }
      }
    });

    // Registered only after the rest of setup, and onMutedAppsListInvalidated takes the lock
    // itself before reading the map.
    mutedAppsList.registerListener(this);
  }

  /**
   * Cancels the stream item that renderNotification posted for this fingerprint. The fingerprint
   * was set as that item's tag, and the tag is what ties the cancel to the right item.
   */
  private void cancelNotification(String fingerprint) {
    DefaultIosNotificationPoster poster = iosNotificationPoster;
    poster.streamClient.cancel(StreamItemIdAndRevision.newBuilder()
        .setPackageName(poster.packageName.packageName)
        .setTag(fingerprint)
        .setId(0)
        .setNotifKey(null)
        .build());
  }

  /**
   * Asks the phone, through an ANCS negative action, to drop the notification too. It returns
   * without contacting the phone when the event id is -1, which onPeerDisconnected writes into
   * every record so that ids from an earlier connection are not reused. It also returns early for
   * voicemail. The request is asynchronous, a failure is only logged, and the record is left
   * unchanged either way.
   */
  public void dismissNotification(String fingerprint, IosNotificationRecord record) {
    if (record.getEventId() == -1) {
      LogUtil.logDOrNotUser(TAG, "Not sending negative action as we have INVALID_EVENT_ID");
      cwEventLogger.incrementCounter(
          Counter.WEAR_HOME_IOS_NOTIFICATION_RECORD_IGNORED_INVALID_EVENT_ID);
      return;
    }

    if (IosNotificationRecordUtils.isVoicemail(record)) {
      LogUtil.logDOrNotUser(TAG, "Not sending negative action for voicemail notification");
      cwEventLogger.incrementCounter(
          Counter.WEAR_HOME_IOS_NOTIFICATION_RECORD_IGNORED_VOICEMAIL);
      return;
    }

    // Ask the phone to dismiss the notification, and log if it fails.
    PendingResult<Status> statusPendingResult = AncsApiImpl.doNegativeAction(
        sharedClient, record.getId());
    WearableHost.setCallback(statusPendingResult, new ResultCallback<Status>() {
      @Override
      public void onResult(Status result) {
        if (!result.isSuccess()) {
          LogUtil.logDOrNotUser(TAG, "Unable to dismiss notification: %s", fingerprint);
        }
      }
    });

    // The counter records a sent request, not a confirmed dismissal, because the result only
    // arrives later in the callback above.
    LogUtil.logDOrNotUser(TAG, "Dismissing notification");
    cwEventLogger.incrementCounter(
        Counter.WEAR_HOME_IOS_NOTIFICATION_RECORD_DISMISS_REQUEST);
  }

  @Override
  public void onNotificationReceived(final AncsNotification ancsNotification) {
    final AncsNotificationParcelable notification = (AncsNotificationParcelable) ancsNotification;
    LogUtil.logDOrNotUser(TAG, "Notification received from ANCS");
    cwEventLogger.incrementCounter(Counter.WEAR_HOME_IOS_ANCS_EVENT_RECEIVED);

    // Notifications that arrive before default muting has finished are dropped, not queued.
    if (!initialized) {
      LogUtil.logDOrNotUser(TAG, "IosNotificationListener not yet initialized. "
          + "Ignoring notification");
      cwEventLogger.incrementCounter(
              Counter.WEAR_HOME_ANCS_EVENT_RECEIVED_IGNORED_NOT_INITIALIZED);
      streamTimeline.add(StreamTimelineEventType.IOS_NFN_RECEIVED_IGNORED, "not initialized");
      return;
    }
    // Casting null leaves null, so this check still catches a null event after the cast above.
    if (notification == null) {
      LogUtil.logDOrNotUser(TAG, "Received a null notification. Ignoring");
      cwEventLogger.incrementCounter(Counter.WEAR_HOME_ANCS_EVENT_RECEIVED_IGNORED_NULL);
      streamTimeline.add(StreamTimelineEventType.IOS_NFN_RECEIVED_IGNORED, "null notification");
      return;
    }

    // Convert the ANCS notification into a record.
    DefaultIosNotificationRecordConverter converter = iosNotificationRecordConverter;
    // Word-joiner characters are stripped from the title, subtitle and body before the record is
    // built, so the record stores and shows only the stripped text.
    String title =
        DefaultIosNotificationRecordConverter.stripWordJoinerCharacters(notification.title);
    String subtitle =
        DefaultIosNotificationRecordConverter.stripWordJoinerCharacters(notification.subtitle);
    String notificationText = DefaultIosNotificationRecordConverter.stripWordJoinerCharacters(
        notification.notificationText);
    String placeholderText =
        converter.resources.getString(R.string.empty_notification_text_placeholder);
    // An empty body becomes the placeholder string, so the record never carries empty notification
    // text.
    if (notificationText.isEmpty()) {
      notificationText = placeholderText;
    }
    // A result of -1 marks an unusable time. App notifications with it are rejected further down,
    // while calls are routed off before that check and never look at the time.
    long creationTimeInMillis =
        DefaultIosNotificationRecordConverter.dateTimeToMillisSinceEpoch(notification.dateTime);
    AncsEventFlags eventFlags = new AncsEventFlags(notification.eventFlags);
    // New records start with deleted false, and the event id, flags and category are copied
    // straight from the ANCS event.
    final IosNotificationRecord receivedRecord = new AutoValue_IosNotificationRecord(notification.id,
        notification.appId, notificationText, title, subtitle, notification.getDisplayName(),
        creationTimeInMillis, false, notification.eventId, eventFlags, notification.categoryId,
        notification.categoryCount, null);

    // Everything below that reads or writes the maps or peerNode runs inside this block.
    synchronized (lock) {
      streamTimeline.add(StreamTimelineEventType.IOS_NFN_RECEIVED,
          IosNotificationRecordUtils.getSanitizedNotificationString(receivedRecord));

      // Runs before any filtering, so even a notification that is then ignored carries out a wipe
      // that is pending since reconnection.
      maybeWipeNotifications();

      // Every 200 notifications, drop records that were deleted and are older than the cleanup
      // threshold, so that the map doesn't keep growing.
      if (numNotificationsReceived % 200 == 0) {
        streamTimeline.add(StreamTimelineEventType.IOS_NFN_REMOVE_STALE);
        long nowMillis = clock.getCurrentTimeMs();
        // Fingerprints are collected first and removed afterwards, so the map is not changed while
        // its entry set is being iterated.
        List<String> includesInBatch = Lists.newArrayList();
        for (Map.Entry<String, IosNotificationRecord> fingerprintAndRecord :
            fingerprintToRecord.entrySet()) {
          String fingerprint = fingerprintAndRecord.getKey();
          IosNotificationRecord currRecord = fingerprintAndRecord.getValue();
          if (currRecord.isDeleted() && nowMillis - currRecord.getCreationTimeInMillis()
              > THRESHOLD_CLEANUP_NOTIFICATION_MILLIS) {
            includesInBatch.add(fingerprint);
          }
        }
        int nSize = includesInBatch.size();
        for (int i = 0; i < nSize; i++) {
          String fingerprint = includesInBatch.get(i);
          fingerprintToRecord.remove(fingerprint);
        }
      }
      numNotificationsReceived++;
      // A notification that arrives while disconnected is still processed; this branch only logs.
      if (peerNode == null) {
        LogUtil.logDOrNotUser(TAG, "Got notification when disconnected");
      }

      // Calls and FaceTime calls skip the time, denylist, stale and mute filters and never touch
      // the fingerprint maps.
      if (IosNotificationRecordUtils.isIncomingCallOrFacetimeNotification(receivedRecord)) {
        cwEventLogger.incrementCounter(
            Counter.WEAR_HOME_ANCS_EVENT_PROCESSED_INCOMING_CALL);
        // Incoming calls do not need the timestamp set by the phone to process
        processIncomingCallAlert(receivedRecord);
        return;
      }

      // We have a normal app notification.
      if (receivedRecord.getCreationTimeInMillis() == -1L) {
        LogUtil.logW(TAG, new StringBuilder(65)
            .append("Invalid notification creation time (millis): ").append(receivedRecord
            .getCreationTimeInMillis()).toString());
        streamTimeline.add(StreamTimelineEventType.IOS_NFN_RECEIVED_IGNORED, "invalid date time");
        cwEventLogger.incrementCounter(
            Counter.WEAR_HOME_ANCS_EVENT_RECEIVED_IGNORED_INVALID_DATE);
        return;
      }
      String bundleId = receivedRecord.getBundleId();
      // The case-insensitive ASCII comparison means a list entry "com.Example.App" also drops
      // notifications from "com.example.app".
      for (String denylistedBundleId : denylistedBundleIds) {
        if (Ascii.equalsIgnoreCase(bundleId, denylistedBundleId)) {
          streamTimeline.add(StreamTimelineEventType.IOS_NFN_RECEIVED_IGNORED, "blacklisted");
          LogUtil.logDOrNotUser(TAG, "Ignoring notification because it came from a denylisted "
              + "bundle ID");
          cwEventLogger.incrementCounter(
              Counter.WEAR_HOME_ANCS_EVENT_RECEIVED_IGNORED_BLACKLISTED);
          return;
        }
      }
      if (IosNotificationRecordUtils.isStale(receivedRecord, clock)) {
        streamTimeline.add(StreamTimelineEventType.IOS_NFN_RECEIVED_IGNORED, "stale");
        LogUtil.logDOrNotUser(TAG, "Ignoring notification because it was stale");
        cwEventLogger.incrementCounter(
            Counter.WEAR_HOME_ANCS_EVENT_RECEIVED_IGNORED_STALE);
        return;
      }
      // Muted apps are dropped here. Items already posted for an app that becomes muted later are
      // cancelled by onMutedAppsListInvalidated.
      if (mutedAppsList.isMutedApp(bundleId)) {
        streamTimeline.add(StreamTimelineEventType.IOS_NFN_RECEIVED_IGNORED, "muted");
        LogUtil.logDOrNotUser(TAG, "Ignoring notification because it is muted");
        wcsLogger.incrementCounter(
            WcsCounter.NOTIFICATIONS_ANCS_EVENT_RECEIVED_IGNORED_MUTED);
        return;
      }

      cwEventLogger.incrementCounter(Counter.WEAR_HOME_ANCS_EVENT_PROCESSED_NOTIFICATION);

      byte eventId = receivedRecord.getEventId();
      // If the fingerprint is already in the map, the phone sent the same content again. If the
      // user had deleted it on the watch, the phone is asked again to dismiss it. Otherwise the
      // stored record is replaced and the posted stream item is left as it is.
      if (AncsEventId.NOTIFICATION_ADDED.matches(eventId)) {
        String fingerprint = IosNotificationRecordUtils.getFingerprint(receivedRecord);

        if (fingerprintToRecord.containsKey(fingerprint)) {
          String deletedFingerprint =
              IosNotificationRecordUtils.getFingerprint(receivedRecord);
          if (fingerprintToRecord.get(deletedFingerprint).isDeleted()) {
            // Notification is deleted but still present in iOS. Sending a negative action to
            // dismiss.
            dismissNotification(deletedFingerprint, receivedRecord);
          } else {
            // Notification is already posted; only update the record.
            LogUtil.logDOrNotUser(TAG, "Updating existing notification record: %s",
                deletedFingerprint);
            fingerprintToRecord.put(deletedFingerprint, receivedRecord);
            cwEventLogger.incrementCounter(
                Counter.WEAR_HOME_IOS_NOTIFICATION_RECORD_IGNORED_UPDATE);
          }
          return;
        }

        // A new fingerprint is stored, indexed by its ANCS id so a later modification can find it,
        // and then posted.
        fingerprintToRecord.put(fingerprint, receivedRecord);
        notificationIdToFingerprint.put(receivedRecord.getId(), fingerprint);
        LogUtil.logDOrNotUser(TAG, "Posting notification");
        cwEventLogger.incrementCounter(Counter.WEAR_HOME_ANCS_NOTIF_POST);
        renderNotification(receivedRecord);
      } else if (AncsEventId.NOTIFICATION_MODIFIED.matches(eventId)) {
        // If the modified record's fingerprint is already present, the same content is already
        // stored, and the event changes nothing.
        String fingerprint = IosNotificationRecordUtils.getFingerprint(receivedRecord);
        if (fingerprintToRecord.containsKey(fingerprint)) {
          LogUtil.logDOrNotUser(TAG, "Ignoring duplicate modified notification");
          cwEventLogger.incrementCounter(
                  Counter.WEAR_HOME_IOS_NOTIFICATION_RECORD_IGNORED_DUPLICATE_MODIFICATION);
          return;
        }
        // The ANCS id leads to the fingerprint the notification was posted under. If the id is
        // missing (for example after a disconnect cleared the index) or the record is gone, the
        // modification counts as unknown and is dropped.
        String modifiedFingerprint = notificationIdToFingerprint
              .get(receivedRecord.getId());

        if (modifiedFingerprint != null &&
            fingerprintToRecord.get(modifiedFingerprint) != null) {
          if (fingerprintToRecord.get(modifiedFingerprint).isDeleted()) {
            // Notification is deleted but still present in iOS, skip any modifications.
            cwEventLogger.incrementCounter(Counter.
                WEAR_HOME_IOS_NOTIFICATION_RECORD_IGNORED_DELETED_NOTIFICATION_MODIFICATION);
            LogUtil.logDOrNotUser(TAG, "Ignoring modification on notification which "
                + "was dismissed");
            return;
          }
          // The old fingerprint's record is removed; the id mapping and the stream item move to
          // the new fingerprint.
          notificationIdToFingerprint.put(receivedRecord.getId(), fingerprint);
          // Cancel the stream item posted under the previous fingerprint.
          cancelNotification(modifiedFingerprint);
          // The old record is removed and the new one stored before rendering, so the notification
          // keeps a single entry, now under the new fingerprint.
          fingerprintToRecord.remove(modifiedFingerprint);

          // Post the modified notification.
          fingerprintToRecord.put(fingerprint, receivedRecord);

          cwEventLogger.incrementCounter(Counter.WEAR_HOME_ANCS_NOTIF_UPDATE);
          renderNotification(receivedRecord);

          return;
        }
        // Modification on an unknown notification. Ignore.
        LogUtil.logDOrNotUser(TAG, "Ignoring modification on unknown notification");
        cwEventLogger.incrementCounter(
            Counter.WEAR_HOME_IOS_NOTIFICATION_RECORD_IGNORED_UNKNOWN_NOTIFICATION_TO_MODIFY);
      } else if (AncsEventId.NOTIFICATION_REMOVED.matches(eventId)) {
        // The entry is found by the fingerprint computed from this event's record, not through the
        // ANCS id index.
        String fingerprint = IosNotificationRecordUtils.getFingerprint(receivedRecord);
        LogUtil.logDOrNotUser(TAG, "In handleDeletedNotification: %s", fingerprint);
        cwEventLogger.incrementCounter(Counter.WEAR_HOME_ANCS_NOTIF_REMOVE);
        // The record and its id mapping are removed, so a later add with the same fingerprint is
        // posted as new.
        fingerprintToRecord.remove(fingerprint);
        notificationIdToFingerprint.remove(receivedRecord.getId());
        cancelNotification(fingerprint);
      } else {
        // Unknown event id.
        LogUtil.logDOrNotUser(TAG, "Unrecognized event id: %s", eventId);
        cwEventLogger.incrementCounter(
                Counter.WEAR_HOME_IOS_NOTIFICATION_RECORD_IGNORED_UNKNOWN_EVENT_TYPE);
      }
    }
  }

  @Override
  public void onPeerConnected$ar$class_merging(NodeParcelable peer) {
    streamTimeline.add(StreamTimelineEventType.IOS_PEER_CONNECTED, peer.id);
    LogUtil.logDOrNotUser(TAG, "onPeerConnected/ Node id: %s", peer.id);
    if (peer.id.equals("cloud")) {
      LogUtil.logDOrNotUser(TAG, "We shouldn't get cloud node connection events in ALT "
          + "mode.  Ignoring");
      return;
    }

    synchronized (lock) {
      peerNode = peer;
      maybeWipeNotifications();
    }
  }

  @Override
  public void onPeerDisconnected$ar$class_merging(NodeParcelable peer) {
    streamTimeline.add(StreamTimelineEventType.IOS_PEER_DISCONNECTED, peer.id);
    LogUtil.logDOrNotUser(TAG, "onPeerDisconnected/ Node id: %s", peer.id);
    if (peer.id.equals("cloud")) {
      LogUtil.logDOrNotUser(TAG, "We shouldn't get cloud node disconnection events in ALT "
          + "mode.  Ignoring");
      return;
    }

    synchronized (lock) {
      wipeNotificationsOnReconnection = true;
      notificationIdToFingerprint.clear();
      peerNode = null;
      // Nullify the event IDs, so we don't try to send messages using them.
      for (Map.Entry<String, IosNotificationRecord> entry : fingerprintToRecord.entrySet()) {
        // Records are rebuilt through their builder with the new event id, and each one is put
        // back under its own key.
        IosNotificationRecord$Builder recordBuilder = entry.getValue().toBuilder();
        recordBuilder.setEventId((byte) -1);
        IosNotificationRecord record = recordBuilder.build();
        fingerprintToRecord.put(entry.getKey(), record);
      }
    }
  }

  /**
   * Cancels every stream item still shown from before a disconnect and drops those records, so
   * notifications that arrive after reconnection are posted as new rather than matched to old
   * entries. Deleted records are kept, so they are still recognised and dismissed if they arrive
   * again. The flag is cleared first, so the wipe runs once per disconnect. This is only called
   * while the lock is held.
   */
  private void maybeWipeNotifications() {
    if (!wipeNotificationsOnReconnection) {
      // We haven't disconnected at any point, so our current notifications are safe
      // to go.
      return;
    }

    // Wipe ALT notifications, if we have any.
    wipeNotificationsOnReconnection = false;
    List<String> includesInBatch = Lists.newArrayList();
    for (Map.Entry<String, IosNotificationRecord> entry : fingerprintToRecord.entrySet()) {
      String fingerprint = entry.getKey();
      IosNotificationRecord record = entry.getValue();
      if (record.isDeleted()) {
        continue;
      }

      cancelNotification(fingerprint);
      includesInBatch.add(fingerprint);
    }

    int nSize = includesInBatch.size();
    for (int i = 0; i < nSize; i++) {
      String fingerprint = includesInBatch.get(i);
      fingerprintToRecord.remove(fingerprint);
    }
  }

  /**
   * Routes call alerts to a data item at the incoming-call path instead of the stream. An add
   * writes a start_call command with the caller title, the current time and the ANCS id. A remove
   * deletes that data item from any node, and any other event id is only counted. The results of
   * both asynchronous writes are ignored.
   */
  private void processIncomingCallAlert(IosNotificationRecord record) {
    byte eventId = record.getEventId();
    if (AncsEventId.NOTIFICATION_ADDED.matches(eventId)) {
      String title = record.getTitle();
      // A call without a caller id shows the no-caller-id string instead of an empty name.
      if (title.isEmpty()) {
        title = context.getResources().getString(R.string.alt_no_caller_id);
      }
      // FaceTime calls can't be accepted from the watch.
      boolean showAcceptCall = !BuiltInApp.FACETIME.matches(record.getBundleId());
      SimpleDataMap dataMap = new SimpleDataMap();
      dataMap.putLong("call_time_ms", clock.getCurrentTimeMs());
      dataMap.put("command", "start_call");
      dataMap.put("phoneNumber", "");
      dataMap.put("displayName", title);
      dataMap.putInt("alt_notification_id", record.getId());
      // The key is written only for FaceTime calls, so for other calls it is absent rather than
      // false.
      if (!showAcceptCall) {
        dataMap.putBoolean("alt_hide_accept_call", true);
      }
      incomingCallHandler.dataApiWriter.putDataItemForLocalNodeAsync(
              Constants.PATH_INCOMING_CALL_DATA_ITEM, dataMap.toByteArray(),
              DataApiWriter.NO_ASSETS)
          .subscribe(result -> {});
      LogUtil.logDOrNotUser(TAG, "Handling incoming phone call");
      cwEventLogger.incrementCounter(
                Counter.WEAR_HOME_IOS_NOTIFICATION_RECORD_INCOMING_CALL_HANDLED);
    } else if (AncsEventId.NOTIFICATION_REMOVED.matches(eventId)) {
      DataApiWriter$DeleteMatcher matcher = DataApiWriter$DeleteMatcher.fromAnyNode()
          .withPath(Constants.PATH_INCOMING_CALL_DATA_ITEM);
      incomingCallHandler.dataApiWriter.deleteDataItemsAsync(matcher)
          .subscribe(result -> {});
      LogUtil.logDOrNotUser(TAG, "Dismissing incoming phone call.");
      cwEventLogger.incrementCounter(
                Counter.WEAR_HOME_IOS_NOTIFICATION_RECORD_DISMISS_INCOMING_CALL);
    } else {
      LogUtil.logDOrNotUser(TAG, "Ignoring incoming phone call because it was an unknown "
          + "format");
      cwEventLogger.incrementCounter(
                Counter.WEAR_HOME_IOS_NOTIFICATION_RECORD_INCOMING_CALL_IGNORED_UNKNOWN_FORMAT);
    }
  }

  // Cancels the stream items of apps that are muted now.
  @Override
  public void onMutedAppsListInvalidated() {
    synchronized (lock) {
      // The records stay in the map. A later add with the same fingerprint is therefore treated as
      // an update and is not reposted, even after the app is unmuted.
      for (Map.Entry<String, IosNotificationRecord> entry : fingerprintToRecord.entrySet()) {
        IosNotificationRecord record = entry.getValue();
        if (mutedAppsList.isMutedApp(record.getBundleId())) {
          cancelNotification(entry.getKey());
        }
      }
    }
  }

  /**
   * Builds and posts one stream item from a record, tagged with its fingerprint so that
   * cancelNotification and the delete intent can find it. Afterwards it updates the
   * last-notification time and the friendly-name map for the bundle id.
   */
  private void renderNotification(IosNotificationRecord record) {
    DefaultIosNotificationPoster poster = iosNotificationPoster;
    DefaultIosNotificationRenderer renderer = poster.notificationRenderer;
    String fingerprint = IosNotificationRecordUtils.getFingerprint(record);
    // Newer notifications get smaller sort keys.
    String sortKey =
        String.format("%016x", Long.MAX_VALUE - record.getCreationTimeInMillis());

    StreamItemData.Builder builder = StreamItemData.newBuilder();
    builder.setLocalPackageName(renderer.packageName.packageName);
    builder.setOriginalPostTime(record.getCreationTimeInMillis());
    builder.setTag(fingerprint);
    builder.setAppName(record.getDisplayName());
    // The action and the extra key must match the receiver registered in the constructor.
    Intent deleteIntent = new Intent("com.google.android.clockwork.home.alt.NOTIFICATION_DELETED")
        .setPackage(renderer.packageName.packageName)
        .putExtra("notification_fingerprint", fingerprint);
    // Each delete intent gets a fresh request code from the renderer's counter. PendingIntents
    // that differ only in their extras count as the same intent, so without this every item would
    // report one fingerprint. FLAG_CANCEL_CURRENT replaces any earlier intent with the same code.
    builder.setDeleteIntent(PendingIntent.getBroadcast(renderer.context,
        renderer.requestCodeId.getAndIncrement(), deleteIntent,
        PendingIntent.FLAG_CANCEL_CURRENT));
    builder.setLocal(false);
    builder.setAncs(true);
    // Items in the ongoing-call category are posted as ongoing.
    if (record.getCategoryId() == AncsCategoryId.ONGOING_CALL.value) {
      builder.setOngoing(true);
    }
    // Only records for which shouldBuzz holds get the vibration pattern and interrupt; the rest
    // are posted without them.
    if (IosNotificationRecordUtils.shouldBuzz(record, renderer.clock)) {
      LogUtil.logD("AltNotificationRender", "Making item interruptive: %s", fingerprint);
      builder.setVibrationPattern(CwChannels.DEFAULT_VIBRATION_PATTERN);
      builder.setInterruptive(true);
      builder.setMatchesInterruptionFilter(true);
    }

    final String bundleId = record.getBundleId();
    builder.setOriginalPackageName(bundleId);
    // Joins the subtitle and the body, then trims whitespace at both ends of the result.
    String contentText =
        (NotificationContentRenderer.stringPlusNewlineIfNonempty(record.getSubtitle())
            + NotificationContentRenderer.stringPlusNewlineIfNonempty(
                record.getNotificationText()))
            .trim();
    // The title is blanked when it equals the app's display name, so the name is not shown twice:
    // display name "Mail" with title "Mail" gives an empty title.
    builder.setTitle(record.getDisplayName().equals(record.getTitle()) ? "" : record.getTitle());
    builder.setContentText(contentText);
    builder.setPriority(2);

    // Messages and calls are grouped by their title, other notifications by their app.
    String groupKeySuffix =
        BuiltInApp.SMS.matches(bundleId) || BuiltInApp.PHONE.matches(bundleId)
            ? record.getTitle()
            : bundleId;
    builder.setGroupKey(new StreamItemGroupId(renderer.packageName.packageName,
        DefaultIosNotificationRenderer.getGroupKeyPrefix(record) + groupKeySuffix).groupKey);
    builder.setSortKey(sortKey);

    // Built-in apps with an icon resource get that icon and their color. Other apps get an icon
    // loaded by bundle id from the provider, passed through setImageProviderIfAbsent.
    BuiltInApp app = (BuiltInApp) BuiltInApp.appsByBundleId.get(bundleId);
    Integer iconRes = app == null ? null : app.iconRes;
    if (iconRes == null) {
      IosNotificationAppIconProvider appIconProvider = renderer.appIconProvider;
      builder.setImageProviderIfAbsent(() -> appIconProvider.getIcon(bundleId));
    } else {
      builder.setColor(renderer.context.getColor(app == null ? 0 : app.colorRes));
      builder.setImageProvider(ImageProviders.newResourceBasedProvider(
          renderer.context.getResources(), iconRes, false));
    }
    poster.streamClient.post(builder.build(), 0, null);

    cwEventLogger.incrementCounter(
        Counter.WEAR_HOME_IOS_NOTIFICATION_RECORD_POSTED);
    LogUtil.logDOrNotUser(TAG, "Rendered notification via notification poster");

    final String iosAppDisplayName = record.getDisplayName();
    // When no tracker was supplied, only the friendly-name map is updated.
    if (notificationTimeTracker != null) {
      notificationTimeTracker.updateLastNotificationTime(
          bundleId, clock.getCurrentTimeMs(), /* timeWarpClockMs= */ 0);
    }
    // Records the display name for the bundle id, replacing any earlier name.
    friendlyAppNameMap.put(bundleId, iosAppDisplayName);
  }
}
