/*
 * Receives notifications relayed from a paired phone over the ANCS API and mirrors them as stream
 * items on the watch. It keeps a fingerprint-keyed table of records that also remembers which ones
 * the user dismissed on the watch. Incoming Phone and FaceTime calls go to an incoming-call data
 * item instead of the stream. All reads and writes of the record tables, the peer node and the
 * reconnection flag happen under lock, which the delete-intent receiver shares. Notifications are
 * dropped until a background task finishes default app muting and sets initialized, and a peer
 * disconnect flags the next connection or notification to clear the watch's stream items.
 */
package com.google.android.clockwork.home.ios.notification;

import com.google.android.clockwork.home.ios.IosMutedAppsHelper$$Lambda$0;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.util.ArrayMap;
import android.util.Base64;
import android.util.Log;

import com.google.android.apps.wearable.mutedapps.FriendlyAppNameMap;
import com.google.android.apps.wearable.mutedapps.MutedAppsList;
import com.google.android.apps.wearable.mutedapps.NotificationTimeTracker;
import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.packagemanager.MyPackageName;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision$Builder;
import com.google.android.clockwork.common.stream.timeline.StreamTimeline;
import com.google.android.clockwork.common.stream.timeline.StreamTimelineEventType;
import com.google.android.clockwork.home.gesture.SimpleDragClient;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.clockwork.incomingcall.Constants;
import com.google.android.clockwork.stream.StreamClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.AncsApi;
import com.google.android.gms.wearable.AncsNotification;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.wearable.app.R;
import com.google.common.base.CharMatcher;
import com.google.common.base.Splitter;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import com.google.common.base.Preconditions;

import com.google.common.collect.Lists;

import com.google.android.gms.wearable.Wearable;

public final class IosNotificationListener implements AncsApi.AncsListener, NodeApi.NodeListener {
  /**
   * Age after which a dismissed record may be purged, measured from the phone's timestamp for that
   * notification.
   */
  private static final long THRESHOLD_CLEANUP_NOTIFICATION_MILLIS =
      TimeUnit.DAYS.toMillis(7);
  public final Context context;
  private final NotificationTimeTracker notificationTimeTracker;

  /**
   * Set by a peer disconnect and consumed by maybeWipeNotifications on the next connect or
   * notification.
   */
  private boolean wipeNotificationsOnReconnection;
  private final IosNotificationPoster iosNotificationPoster;
  /**
   * Guards both maps, peerNode, the wipe flag and the receive counter; the delete-intent receiver
   * also synchronizes on it.
   */
  public final Object lock = new Object();
  public final MutedAppsList mutedAppsList;
  public final FriendlyAppNameMap friendlyAppNameMap;
  /**
   * Fingerprint to latest record, including records dismissed on the watch (deleted flag set),
   * which stay until the periodic cleanup or a phone-side removal drops them.
   */
  public final Map fingerprintToRecord = new ArrayMap();
  /**
   * Counts notifications that pass the initial guards and drives the periodic cleanup of dismissed
   * records.
   */
  private int numNotificationsReceived = 0;
  public Node peerNode = null;
  public volatile boolean initialized = false;
  /**
   * Maps the phone's ANCS notification id to its fingerprint; it exists to resolve modification
   * events and is cleared on disconnect.
   */
  private final Map notificationIdToFingerprint = new ArrayMap();
  public final StreamTimeline streamTimeline;
  private final CwEventLogger cwEventLogger;

  /**
   * Builds the render chain (icon provider with a generic fallback icon, renderer, poster), then
   * starts three asynchronous pieces: a connected-node lookup, the delete-intent receiver, and the
   * first-run muting task. The constructor returns before any of them finish, so peerNode may
   * still be null and initialized still false when the first callbacks arrive.
   */
  public IosNotificationListener(Context context, StreamClient streamClient,
      ExecutorService executorService, MutedAppsList mutedAppsList,
      NotificationTimeTracker notificationTimeTracker, FriendlyAppNameMap friendlyAppNameMap,
      CwEventLogger cwEventLogger,
      IosNotificationCustomizer notificationCustomizer,
      StreamTimeline streamTimeline) {
    this.context = context;
    this.mutedAppsList = mutedAppsList;
    this.notificationTimeTracker = notificationTimeTracker;
    this.friendlyAppNameMap = friendlyAppNameMap;
    this.streamTimeline = streamTimeline;
    this.cwEventLogger = (CwEventLogger) Preconditions.checkNotNull(cwEventLogger);
    IosNotificationAppIconProvider appIconProvider =
        new IosNotificationAppIconProvider(context, executorService, cwEventLogger);
    Bitmap defaultNotificationBitmap = CalendarFilter.createBitmapFromDrawable(
        context.getDrawable(R.drawable.ic_generic_notification));
    appIconProvider.fallbackIconBitmap = defaultNotificationBitmap;
    MyPackageName packageName = MyPackageName.fromContext(context);
    DefaultIosNotificationRenderer notificationRenderer = new DefaultIosNotificationRenderer(
        SimpleDragClient.fromContext$$STATIC$$(context),
        notificationCustomizer, appIconProvider, this.context, packageName);

    this.iosNotificationPoster =
        new IosNotificationPoster(streamClient, notificationRenderer, packageName);

    WearableHost.setCallback(
        Wearable.NodeApi.getConnectedNodes(WearableHost.getSharedClient()),
        connectedNodesResult -> {
          synchronized (this.lock) {
            Status status = ((NodeApi.GetConnectedNodesResult) connectedNodesResult).mStatus;
            if (status.isSuccess()) {
              List<Node> nodes = ((NodeApi.GetConnectedNodesResult) connectedNodesResult).getNodes();
              // A peer is adopted only when exactly one node is connected and it is not the cloud
              // node; zero or several nodes leave peerNode unchanged, and onPeerConnected can set
              // it later.
              if (nodes.size() == 1) {
                Node peer = nodes.get(0);
                String id = peer.getId();
                if (id.equals("cloud")) {
                  Log.w("IosNotificationL",
                      "Ignoring cloud node");
                } else {
                  this.peerNode = peer;
                }
              } else if (nodes.size() == 0) {
                Log.w("IosNotificationL",
                    "Unable to get peer node information.");
              } else if (nodes.size() > 1) {

                Log.w("IosNotificationL", "Too many nodes.");
              }
            } else {
              Log.w("IosNotificationL", "Failed to look up other nodes.");
            }
          }
        });
    // Dismissals of this app's stream items arrive as this broadcast, carrying the fingerprint as
    // an extra.
    this.context.registerReceiver(new IosNotificationListener$DeleteIntentBroadcastReceiver(this),
        new IntentFilter("com.google.android.clockwork.home.alt.NOTIFICATION_DELETED"));
    // Runs off the calling thread via submitOrderedBackground; until it sets initialized,
    // onNotificationReceived ignores every notification.
    new CwAsyncTask("IosNotificationListener.EnsureDefaultAppMuting") {
      @Override
      protected final Object doInBackground(Object[] params) {
        if (!initialized) {
          IosMutedAppsHelper mutedAppsHelper =
              new IosMutedAppsHelper(context, mutedAppsList, friendlyAppNameMap);
          SharedPreferences sharedPreferences =
              CwPrefs.wrap(mutedAppsHelper.context, "AltModeHelper.SharedPreferences");
          // The preference flag limits the default mute list to one application per preference
          // store; once true, later constructions skip straight to setting initialized.
          if (!sharedPreferences.getBoolean("AltModeHelper.BlacklistSet", false)) {
            if (Log.isLoggable("AltModeHelper", Log.DEBUG)) {
              Log.d("AltModeHelper", "Default-blocking system apps after first pairing");
            }
            Iterator iterator = mutedAppsHelper.defaultBlacklistedApps.entrySet().iterator();

            while (iterator.hasNext()) {
              Map.Entry nextEntry = (Map.Entry) iterator.next();
              String appPackage = (String) nextEntry.getKey();
              String appName = (String) nextEntry.getValue();
              // Each default entry's friendly name is stored before its package is muted.
              mutedAppsHelper.friendlyAppNameMap.put(appPackage, appName);
              mutedAppsHelper.mutedAppsList.muteApp(appPackage,
                  new IosMutedAppsHelper$$Lambda$0(appName, appPackage));
            }
            sharedPreferences.edit().putBoolean("AltModeHelper.BlacklistSet", true).apply();
          }
          // Set even when muting was skipped; the field is volatile so the ANCS callback thread
          // sees this background write.
          initialized = true;
        }
        return null;
      }
    }.submitOrderedBackground(new Void[0]);
  }

  /**
   * Adopts the connecting node as the peer and, if a disconnect happened earlier, clears the
   * stream items left from the old connection.
   */
  @Override
  public final void onPeerConnected(Node peer) {
    streamTimeline.add(StreamTimelineEventType.IOS_PEER_CONNECTED, peer.getId());
    String value = String.valueOf(peer.getId());
    Log.d("IosNotificationL",value.length() != 0 ?
        "onPeerConnected/ Node id: ".concat(value) : new String("onPeerConnected/ Node id: "));
    if (peer.getId().equals("cloud")) {
      Log.w("IosNotificationL",
          "We shouldn't get cloud node connection events in ALT mode.  Ignoring");
    } else {
      synchronized (lock) {
        peerNode = peer;
        maybeWipeNotifications();
      }
    }
  }

  @Override
  public final void onPeerDisconnected(Node peer) {
    // Cloud node events are ignored; for the phone node this forgets the peer and every id
    // mapping, so a modification arriving after reconnection cannot be matched by id to a record
    // from the old connection.
    streamTimeline.add(StreamTimelineEventType.IOS_PEER_DISCONNECTED, peer.getId());
    String value = String.valueOf(peer.getId());
    Log.d("IosNotificationL",value.length() != 0 ?
        "onPeerDisconnected/ Node id: ".concat(value) : new String("onPeerDisconnected/ Node id: "));
    if (peer.getId().equals("cloud")) {
      Log.w("IosNotificationL",
          "We shouldn't get cloud node disconnection events in ALT mode.  Ignoring");
    } else {
      synchronized (lock) {
        wipeNotificationsOnReconnection = true;
        notificationIdToFingerprint.clear();
        peerNode = null;
        Iterator iterator = fingerprintToRecord.entrySet().iterator();

        while (iterator.hasNext()) {
          Map.Entry entry = (Map.Entry) iterator.next();
          NotificationRecord existing = (NotificationRecord) entry.getValue();
          // Event id -1 makes dismissNotification skip the negative action, so a later dismissal
          // never sends the phone an id from the old connection. Records stay in the table so
          // their deleted flags survive the disconnect.
          NotificationRecord update = existing.toBuilder().setEventId(
              (byte) -1).build();
          fingerprintToRecord.put(entry.getKey(), update);
        }
      }
    }
  }

  /**
   * Removes the watch stream item for a fingerprint, addressing it by this app's package name with
   * the fingerprint as tag and id 0.
   */
  private final void cancelNotification(String fp) {
    IosNotificationPoster poster = iosNotificationPoster;
    StreamItemIdAndRevision$Builder builder = StreamItemIdAndRevision.newBuilder()
        .setPackageName(poster.packageName.packageName);
    builder.tag = fp;
    builder.id = 0;
    builder.notifKey = null;
    poster.streamClient.cancel(builder.build());
  }

  @Override
  public final void onNotificationReceived(AncsNotification notification) {
    // Three guards run before taking the lock: not yet initialized, null, or empty text; each is
    // counted, written to the timeline and dropped.
    if (!initialized) {
      Log.w("IosNotificationL",
          "IosNotificationListener not yet initialized. Ignoring notification");
      cwEventLogger.incrementCounter(Counter.WEAR_HOME_ANCS_EVENT_RECEIVED_IGNORED_NOT_INITIALIZED);
      streamTimeline.add(StreamTimelineEventType.IOS_NFN_RECEIVED_IGNORED, "not initialized");
    } else if (notification == null) {
      Log.w("IosNotificationL", "Received a null notification. Ignoring");
      cwEventLogger.incrementCounter(Counter.WEAR_HOME_ANCS_EVENT_RECEIVED_IGNORED_NULL);
      streamTimeline.add(StreamTimelineEventType.IOS_NFN_RECEIVED_IGNORED, "null notification");
    } else if (notification.getNotificationText().equals("")) {
      cwEventLogger.incrementCounter(Counter.WEAR_HOME_ANCS_EVENT_RECEIVED_IGNORED_EMPTY);
      streamTimeline.add(StreamTimelineEventType.IOS_NFN_RECEIVED_IGNORED, "empty text");
    } else {
      synchronized (lock) {
        StreamTimeline streamTimeline = this.streamTimeline;
        StreamTimelineEventType streamTimelineEventType = StreamTimelineEventType.IOS_NFN_RECEIVED;
        int id = notification.getId();
        String appId = notification.getAppId();
        String dateTime = notification.getDateTime();
        String displayName = notification.getDisplayName();
        byte eventId = notification.getEventId();
        byte eventFlags = notification.getEventFlags();
        byte categoryId = notification.getCategoryId();
        byte categoryCount = notification.getCategoryCount();
        int length = String.valueOf(appId).length();
        int length2 = String.valueOf(dateTime).length();
        int length3 = String.valueOf(displayName).length();
        // The timeline entry is a readable dump of every field of the received notification.
        streamTimeline.add(streamTimelineEventType,
            new StringBuilder(length + 157 + length2 + length3).append(
                "AncsNotificationParcelable{mId=").append(id).append(
                ", mAppId='").append(appId).append('\'').append(
                ", mDateTime='").append(dateTime).append('\'').append(
                ", mDisplayName='").append(displayName).append('\'').append(
                ", mEventId=").append(eventId).append(
                ", mEventFlags=").append(eventFlags).append(
                ", mCategoryId=").append(categoryId).append(
                ", mCategoryCount=").append(categoryCount).append(
                '}').toString());
        // Running the wipe here as well means it also happens when a notification is the first
        // event seen after a disconnect.
        maybeWipeNotifications();
        // The counter is checked before it is incremented, so cleanup runs on the first
        // notification and then on every 200th after it (counts 0, 200, 400). Only records marked
        // deleted and older than 7 days are dropped; live records stay whatever their age.
        if (numNotificationsReceived % 200 == 0) {
          streamTimeline.add(StreamTimelineEventType.IOS_NFN_REMOVE_STALE);
          long currentTimeMillis = System.currentTimeMillis();
          List<String> staleEntries =
              Lists.newArrayList();

          for (Map.Entry entry : (Set<Map.Entry>) fingerprintToRecord.entrySet()) {
            String key = (String) entry.getKey();
            NotificationRecord value = (NotificationRecord) entry.getValue();
            if (value.isDeleted() && (currentTimeMillis - value.getCreationTimeInMillis())
                > THRESHOLD_CLEANUP_NOTIFICATION_MILLIS) {
              staleEntries.add(key);
            }
          }

          // Keys are removed after the loop because removing from the map while iterating its
          // entry set is not allowed.
          int size = staleEntries.size();
          for (int i = 0; i < size; i++) {
            String fingerprint = staleEntries.get(i);
            fingerprintToRecord.remove(fingerprint);
          }
        }
        ++this.numNotificationsReceived;

        // Only logged; the notification is still processed while no peer is known.
        if (this.peerNode == null) {
          Log.w("IosNotificationL", "Got notification when disconnected");
        }
        // Category 1 from the Phone or FaceTime app is handled as a call: it drives the
        // incoming-call data item and never becomes a record or stream item.
        if ((BuiltInApp.PHONE.matches(notification) || BuiltInApp.FACETIME.matches(notification))
            && notification.getCategoryId() == 1) {
          // Event id 2 ends the call UI by deleting the incoming-call data item.
          if (notification.getEventId() == 2) {
            int targetNotificationId = notification.getId();
            Log.d("IosNotificationL", "Dismissing incoming call");
            IncomingCallHandler handler = new IncomingCallHandler(targetNotificationId);
            Uri uri = WearableHostUtil.pathToWearUri(Constants.PATH_INCOMING_CALL_DATA_ITEM);
            WearableHost.setCallback(com.google.android.gms.wearable.Wearable.DataApi.deleteDataItems(
                WearableHost.getSharedClient(), uri, 0), new IncomingCallHandler$2());
          } else {
            // Event id 0 starts the call; a call event with id 1 does nothing here but is still
            // counted below.
            if (notification.getEventId() == 0) {
              String callerName = notification.getTitle();
              // An empty title means no caller name is available, so a localized placeholder is
              // shown instead.
              if (callerName.equals("")) {
                callerName =
                    context.getResources().getString(
                        R.string.alt_no_caller_id);
              }
              int targetNotificationId = notification.getId();
              // FaceTime calls get alt_hide_accept_call set to true; Phone calls leave that key
              // unset.
              boolean showAcceptCallButton = !BuiltInApp.FACETIME.matches(notification);
              Log.d("IosNotificationL", "Got incoming call");
              IncomingCallHandler handler = new IncomingCallHandler(targetNotificationId);
              long currentTimeMillis = System.currentTimeMillis();
              PutDataMapRequest create =
                  PutDataMapRequest.create(Constants.PATH_INCOMING_CALL_DATA_ITEM);
              create.getDataMap().putLong("call_time_ms", currentTimeMillis);
              create.getDataMap().putString("command", "start_call");
              // The item carries no phone number, only the display name and the phone-side
              // notification id.
              create.getDataMap().putString("phoneNumber", "");
              create.getDataMap().putString("displayName", callerName);
              create.getDataMap().putInt("alt_notification_id", handler.notificationId);
              if (!showAcceptCallButton) {
                create.getDataMap().putBoolean("alt_hide_accept_call", true);
              }
              // setUrgent asks the data layer to deliver the item without its usual batching
              // delay.
              WearableHost.setCallback(Wearable.DataApi.putDataItem(WearableHost.getSharedClient(),
                  create.setUrgent().asPutDataRequest()), new IncomingCallHandler$1());
            }
          }
          cwEventLogger.incrementCounter(
              Counter.WEAR_HOME_ANCS_EVENT_PROCESSED_INCOMING_CALL);
        } else {
          String notificationDateTime = notification.getDateTime();
          String text = notification.getNotificationText();
          String title = notification.getTitle();
          String subtitle = notification.getSubtitle();
          // The fingerprint is the SHA-1 of dateTime, text, title and subtitle concatenated, then
          // Base64-encoded; the ANCS id and appId are not part of it. Two notifications with the
          // same timestamp and content therefore share one record, while any edit to the text
          // yields a new fingerprint, which the modification case relies on.
          byte[] bytes =
              new StringBuilder(String.valueOf(notificationDateTime).length() + String.valueOf(
                  text).length() + String.valueOf(title).length() + String.valueOf(
                  subtitle).length()).append(notificationDateTime).append(text).append(title).append(
                  subtitle).toString().getBytes();
          byte[] digest = createMessageDigest().digest(bytes);
          // This string is both the key in fingerprintToRecord and the tag of the stream item.
          String fp = new String(Base64.encode(digest, 11));

          long dateTimeInMillis = dateTimeToMillisSinceEpoch(notification.getDateTime());
          // An unparseable timestamp drops the notification before any record is built, so it
          // never reaches the stream.
          if (dateTimeInMillis == -1L) {
            String dateTime2 = String.valueOf(notification.getDateTime());
            Log.w("IosNotificationL",
                dateTime2.length() != 0 ? "Invalid notification dateTime: ".concat(
                    dateTime2) : new String("Invalid notification dateTime: "));
            streamTimeline.add(StreamTimelineEventType.IOS_NFN_RECEIVED_IGNORED,
                "invalid date time");
            cwEventLogger.incrementCounter(Counter.WEAR_HOME_ANCS_EVENT_RECEIVED_IGNORED_INVALID_DATE);
            return;
          }

          // Each required string field is null-checked by hand; a null value throws out of this
          // callback instead of producing a partial record.
          NotificationRecord$Builder builder = new NotificationRecord$Builder((byte) 0);
          builder.fingerprint = fp;
          builder.id = notification.getId();
          String appId2 = notification.getAppId();
          if (appId2 == null) {
            throw new NullPointerException("Null appId");
          }
          builder.appId = appId2;
          String notificationText = notification.getNotificationText();
          if (notificationText == null) {
            throw new NullPointerException("Null notificationText");
          }
          builder.notificationText = notificationText;
          String title2 = notification.getTitle();
          if (title2 == null) {
            throw new NullPointerException("Null title");
          }
          builder.title = title2;
          String subtitle2 = notification.getSubtitle();
          if (subtitle2 == null) {
            throw new NullPointerException("Null subtitle");
          }
          builder.subtitle = subtitle2;
          String displayName2 = notification.getDisplayName();
          if (displayName2 == null) {
            throw new NullPointerException("Null displayName");
          }
          builder.displayName = displayName2;
          builder.creationTimeInMillis = dateTimeInMillis;
          // Every record built here starts with the deleted flag cleared.
          NotificationRecord$Builder eventBuilder =
              builder.setDeleted(false)
                  .setEventId(notification.getEventId());
          eventBuilder.eventFlags = notification.getEventFlags();
          eventBuilder.categoryId = notification.getCategoryId();
          eventBuilder.categoryCount = notification.getCategoryCount();
          NotificationRecord notification2 = eventBuilder.build();
          String appId3 = notification2.getAppId();
          CharMatcher charMatcher = CharMatcher.is(',');
          Preconditions.checkNotNull(charMatcher);


          // The hard blacklist is a comma-separated server flag matched by prefix, so an entry a.b
          // also blocks a.b.c; an empty element, as from two adjacent commas, matches every appId.
          Iterable<String> split = Splitter.on(charMatcher).split(
              (CharSequence) GKeys.IOS_APP_PACKAGE_HARD_BLACKLIST.retrieve());
          Iterator<String> iterator = split.iterator();
          boolean isBlacklisted = false;
          while (iterator.hasNext()) {
            String blacklistedApp = iterator.next();
            if (appId3.startsWith(blacklistedApp)) {
              isBlacklisted = true;
              break;
            }
          }
          if (isBlacklisted) {
            streamTimeline.add(
                StreamTimelineEventType.IOS_NFN_RECEIVED_IGNORED, "blacklisted");
            cwEventLogger.incrementCounter(
                Counter.WEAR_HOME_ANCS_EVENT_RECEIVED_IGNORED_BLACKLISTED);
          } else {

            // A notification older than the configured number of hours, measured from its phone
            // timestamp to now, is dropped; with a value of 24, one stamped 25 hours ago is
            // ignored. A timestamp in the future gives a negative age and passes.
            if ((System.currentTimeMillis() - notification2.getCreationTimeInMillis()) > TimeUnit.HOURS.toMillis(
                (long) ((Integer) GKeys.IOS_NOTIFICATION_STALENESS_THRESHOLD_HOURS.retrieve()).intValue())) {
              Log.d("IosNotificationL", "Notification is stale");
              streamTimeline.add(
                  StreamTimelineEventType.IOS_NFN_RECEIVED_IGNORED, "stale");
              cwEventLogger.incrementCounter(
                  Counter.WEAR_HOME_ANCS_EVENT_RECEIVED_IGNORED_STALE);
            } else {
              cwEventLogger.incrementCounter(Counter.WEAR_HOME_ANCS_EVENT_PROCESSED_NOTIFICATION);

              // The ANCS event id selects the action: 0 adds, 1 modifies, 2 removes, and anything
              // else is only logged.
              switch (notification2.getEventId()) {
                case 0:
                  // A known fingerprint means this content was seen before: a live record is
                  // replaced without re-rendering, while a record dismissed on the watch triggers
                  // the phone-side dismissal again using the new record, whose id is current and
                  // whose event id is 0 rather than -1.
                  if (fingerprintToRecord.containsKey(
                      notification2.getFingerprint())) {
                    NotificationRecord existingRecord = (NotificationRecord) fingerprintToRecord.get(
                        notification2.getFingerprint());
                    if (!existingRecord.isDeleted()) {
                      String fingerprint = notification2.getFingerprint();
                      Log.d("IosNotificationL", new StringBuilder(String.valueOf(fingerprint).length() + 36).append("Updating existing notification record: ").append(fingerprint).toString());
                      fingerprintToRecord.put(notification2.getFingerprint(), notification2);
                    } else {
                      dismissNotification(notification2.getFingerprint(), notification2);
                    }
                  } else {
                    // Only new content is mapped from ANCS id to fingerprint, posted to the
                    // stream, and credited to the app's last-notification time.
                    fingerprintToRecord.put(notification2.getFingerprint(), notification2);
                    notificationIdToFingerprint.put(notification2.getId(), notification2.getFingerprint());
                    cwEventLogger.incrementCounter(Counter.WEAR_HOME_ANCS_NOTIF_POST);
                    renderNotification(notification2);
                  }
                  break;

                case 1:
                  // A modification changes the content and so the fingerprint; if that new
                  // fingerprint is already stored, the edit has already been applied.
                  if (fingerprintToRecord.containsKey(notification2.getFingerprint())) {
                    Log.w("IosNotificationL",
                        "Ignoring duplicate modified notification");
                  } else {
                    // The ANCS id is the only link from a modification to its original record,
                    // which is why a disconnect clears this map.
                    String fp2 =
                            (String) notificationIdToFingerprint.get(notification2.getId());
                    if (fp2 == null) {

                      Log.w("IosNotificationL",
                          "Ignoring modification on unknown notification");
                    } else {
                      NotificationRecord record = (NotificationRecord) fingerprintToRecord.get(fp2);
                      if (record == null) {
                        Log.w("IosNotificationL",
                            "Can't find original notification. Ignoring modification");
                      } else {
                        // An edit to a notification dismissed on the watch is dropped so it does
                        // not reappear.
                        if (record.isDeleted()) {
                          Log.d("IosNotificationL",
                              "Ignoring modification on notification which was dismissed");
                        } else {
                          // The id now points at the new fingerprint, and the old stream item is
                          // cancelled and its record swapped out before the new one is rendered,
                          // so the edit replaces the old item instead of adding a second one.
                          notificationIdToFingerprint.put(notification2.getId(), notification2.getFingerprint());
                          cancelNotification(fp2);
                          fingerprintToRecord.remove(fp2);
                          fingerprintToRecord.put(notification2.getFingerprint(), notification2);
                          cwEventLogger.incrementCounter(Counter.WEAR_HOME_ANCS_NOTIF_UPDATE);
                          renderNotification(notification2);
                        }
                      }
                    }
                  }
                  break;

                case 2:
                  {
                    // A removal from the phone drops the record and the id mapping and cancels the
                    // stream item; unlike a watch dismissal, nothing is kept to block a later
                    // re-send of the same content.
                    String fingerprint = notification2.getFingerprint();
                    Log.d("IosNotificationL", new StringBuilder(String.valueOf(fingerprint).length() + 33).append("In handleDeletedNotificationLocked: ").append(fingerprint).toString());
                    String removedFingerprint = notification2.getFingerprint();

                    cwEventLogger.incrementCounter(Counter.WEAR_HOME_ANCS_NOTIF_REMOVE);
                    fingerprintToRecord.remove(removedFingerprint);
                    notificationIdToFingerprint.remove(notification2.getId());
                    cancelNotification(removedFingerprint);
                  }
                  break;

                default:
                  byte unrecognizedEventId = notification2.getEventId();

                  Log.w("IosNotificationL",
                      new StringBuilder(27).append("Unrecognized event id: ").append(
                          unrecognizedEventId).toString());
              }
            }
          }
        }
      }
    }
  }

  /**
   * Acts once per disconnect: the flag is cleared first, then every live record's stream item is
   * cancelled and the record dropped. Dismissed records survive, so a re-sent copy is recognised
   * and dismissed on the phone rather than shown again. Both callers hold lock.
   */
  private final void maybeWipeNotifications() {
    if (wipeNotificationsOnReconnection) {
      wipeNotificationsOnReconnection = false;
      List<String> keysToDelete =
          Lists.newArrayList();

      Iterator iterator = fingerprintToRecord.entrySet().iterator();
      while (iterator.hasNext()) {
        Map.Entry entry = (Map.Entry) iterator.next();
        String fp = (String) entry.getKey();
        NotificationRecord existing = (NotificationRecord) entry.getValue();
        // Dismissed records have no stream item left to cancel, so they are skipped.
        if (!existing.isDeleted()) {
          cancelNotification(fp);
          keysToDelete.add(fp);
        }
      }

      int size = keysToDelete.size();
      for (int i = 0; i < size; i++) {
        String fingerprint = keysToDelete.get(i);
        fingerprintToRecord.remove(fingerprint);
      }
    }
  }

  /**
   * Parses the phone's compact timestamp, a four-digit year through seconds with a literal T
   * between date and time, in the device's default time zone. It returns -1 when parsing fails,
   * which the caller treats as an invalid date.
   */
  private static long dateTimeToMillisSinceEpoch(String rawDateTime) {
    SimpleDateFormat simpleDateFormat =
        new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US);
    long milliseconds;
    try {
      milliseconds = simpleDateFormat.parse(rawDateTime).getTime();
    } catch (ParseException e) {
      Log.d("IosNotificationL", "Couldn't parse dateTime string");
      milliseconds = -1L;
    }
    return milliseconds;
  }

  /**
   * Returns a new SHA-1 digest for each fingerprint; if the algorithm is unavailable, an unchecked
   * exception is thrown, so no fingerprint can be made.
   */
  private static MessageDigest createMessageDigest() {
    try {
      return MessageDigest.getInstance("SHA1");
    } catch (NoSuchAlgorithmException nsae) {
      throw new IllegalStateException("proper crypto support not installed", nsae);
    }
  }

  /**
   * Posts the record to the stream, then records the post time for the app when a tracker was
   * supplied (the field may be null) and stores the display name as the app's friendly name.
   */
  private final void renderNotification(NotificationRecord notificationRecord) {
    this.iosNotificationPoster.postNotification(notificationRecord);
    String appId = notificationRecord.getAppId();
    if (this.notificationTimeTracker != null) {
      this.notificationTimeTracker.updateLastNotificationTime(appId, System.currentTimeMillis());
    }
    String appId2 = notificationRecord.getAppId();
    String displayName = notificationRecord.getDisplayName();
    friendlyAppNameMap.put(appId2, displayName);
  }

  /**
   * Asks the phone, through the ANCS negative action, to dismiss the notification with the
   * record's id. Records with event id -1 (set on disconnect) and Phone voicemail entries
   * (category 3) are skipped. The result arrives asynchronously, and a failure is only logged with
   * the fingerprint.
   */
  static void dismissNotification(String fingerprint, NotificationRecord notification) {
    if (notification.getEventId() == -1) {
      Log.w("IosNotificationL", "Not sending negative action as we have INVALID_EVENT_ID");
    } else if (BuiltInApp.PHONE.matches(notification)
        && notification.getCategoryId() == 3) {
      Log.w("IosNotificationL", "Not sending negative action for voicemail notification");
    } else {
      WearableHost.setCallback(
          Wearable.AncsApi.doNegativeAction(WearableHost.getSharedClient(), notification.getId()),
          result -> {
            if (!((Status) result).isSuccess()) {
              String fp5 = fingerprint;
              Log.w("IosNotificationL", new StringBuilder(String.valueOf(fp5).length() + 32).append(
                  "Unable to dismiss notification: ").append(fp5).toString());
            }
          });
    }
  }
}
