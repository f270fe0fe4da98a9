/*
 * Receives ANCS notification events relayed from a paired iPhone, turns each into an
 * IosNotificationRecord and mirrors it onto the watch's notification stream, or sends Phone and
 * FaceTime incoming-call events to a call-service data item instead. The record maps are guarded
 * by lock: recordsByKey (composite key to record) and idToKey (ANCS notification id to composite
 * key). onAncsNotification filters each event (initialized, null, call, invalid date, denylist,
 * staleness, mute) and then adds, replaces or removes records and their stream items. When the
 * companion disconnects, every record gets an invalid event id and pendingReset is set. The next
 * connect or ANCS event then calls flushPendingRemovals, which cancels each stream item whose
 * record is not marked deleted and drops that record. Mute changes arrive through
 * dismissMutedNotifications, and dismissNotification asks the phone to perform a record's negative
 * action.
 */
package unnamed;

import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;

import androidx.collection.ArrayMap;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.wcs.ios.notification.common.$AutoValue_IosNotificationRecord;
import com.google.android.clockwork.wcs.ios.notification.common.AncsEventFlags;
import com.google.android.clockwork.wcs.ios.notification.common.IosNotificationRecord;
import com.google.android.gms.wearable.internal.AncsNotificationParcelable;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemGroupId;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemId;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.channel.CwChannels;

import com.google.common.collect.Lists;
import java.time.Instant;
import java.util.Optional;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

/**
 * Registered as the mute store's listener in the constructor; every read or write of the record
 * maps below happens while holding lock.
 */
public final class IosNotificationListener implements NotificationSource, AmbientModeListener2, MutedAppsChangeListener {

  private static final String LOG_TAG = "IosNotificationL";
  public final StreamTimelineLogger eventLogger;
  public final MutedAppsManager muteStore;
  public final Context context;
  public final Object lock;
  public final HomeUpdateNotifController notificationSink;
  /**
   * Composite key from IosNotificationRecordUtils.computeRecordId mapped to the latest record for
   * it. Records flagged deleted stay here, so a later ADDED event with the same key can be
   * recognised and dismissed on the phone. They are dropped only by the stale pruning in
   * onAncsNotification.
   */
  public final Map recordsByKey;
  /**
   * Keyed by a record's reply id. This class only removes from it, whenever it drops a record
   * whose reply id is non-empty.
   */
  public final Map keysBySortKey;
  final Optional pendingReply;
  private final Shim cwHomeClient;
  private final ElapsedTimes clock;
  private final Provider2 notificationProvider;
  private final TileWrapper ancsParser;
  private final WatchFaceSupport streamContext;
  private final ApiClient phoneResolver;
  private final Iterable denylist;
  private final TileWrapper statsLogger;
  private final SyncManager metricsLogger;
  private final ExecutorService executor;
  private final SettingsReader settingsStore;
  /**
   * ANCS notification id mapped to the composite key last stored for it. A MODIFIED event whose
   * changed content yields a new composite key uses it to find and replace the earlier record; it
   * is cleared on every companion disconnect.
   */
  private final Map idToKey;
  /**
   * Set by onAmbientExited and consumed by flushPendingRemovals, which clears it before acting, so
   * the flush runs at most once per disconnect.
   */
  private boolean pendingReset;
  /**
   * Counts events that reach the locked section of onAncsNotification; stale pruning runs when it
   * is a multiple of 200, i.e. on the first event (0) and then on the 200th, 400th and so on.
   */
  private int eventCount;
  /**
   * Read without lock at the top of onAncsNotification, hence volatile. Below SDK 30 the
   * constructor leaves it false, and every ANCS event is ignored until it becomes true.
   */
  public volatile boolean initialized;
  public static final int UNSET = 0;
  /**
   * Seven days, 604,800,000 ms; deleted records whose creation time is older than this are pruned.
   */
  private static final long STALE_AGE_MILLIS = TimeUnit.DAYS.toMillis(7);

  /**
   * Stores the collaborators and builds the empty maps. It also gives the icon registry factory a
   * placeholder bitmap, registers the delete-broadcast receiver and subscribes to mute changes.
   * The receiver and listener are registered before settingsStore is assigned, so a callback that
   * arrives during construction must not rely on that field.
   */
  public IosNotificationListener(
      ElapsedTimes clock,
      Context context,
      ExecutorService executor,
      MutedAppsManager muteStore,
      Provider2 notificationProvider,
      HomeUpdateNotifController notificationSink,
      SyncManager metricsLogger,
      StreamTimelineLogger eventLogger,
      TileWrapper ancsParser,
      WatchFaceSupport streamContext,
      AppIconRegistryFactory appIconRegistryFactory,
      Shim cwHomeClient,
      ApiClient phoneResolver,
      Iterable denylist,
      TileWrapper statsLogger,
      SettingsReader settingsStore) {

    Optional.empty();
    idToKey = new ArrayMap();
    lock = new Object();
    recordsByKey = new ArrayMap();
    keysBySortKey = new ArrayMap();
    eventCount = 0;
    pendingReply = Optional.empty();
    initialized = false;

    this.clock = clock;
    this.context = context;
    this.muteStore = muteStore;
    this.notificationProvider = notificationProvider;
    this.notificationSink = notificationSink;
    // metricsLogger is the only dependency checked for null here; the rest are stored as given.
    NullChecks.checkNotNull(metricsLogger);
    this.metricsLogger = metricsLogger;
    this.eventLogger = eventLogger;
    this.ancsParser = ancsParser;
    this.streamContext = streamContext;
    this.cwHomeClient = cwHomeClient;
    this.phoneResolver = phoneResolver;
    this.executor = executor;
    this.statsLogger = statsLogger;
    this.denylist = denylist;

    // The default notification drawable becomes a bitmap stored on the factory's placeholderIcon
    // field.
    Drawable placeholderDrawable = context.getDrawable(R.drawable.ic_default_notification);
    Bitmap placeholderIcon = WearUtils.drawableToBitmap(placeholderDrawable);
    appIconRegistryFactory.placeholderIcon = placeholderIcon;

    // Listens for the same action string that postNotification puts in each stream item's delete
    // intent, so removing an item on the watch is routed back to a receiver holding this listener.
    DeletedNotificationReceiver deleteReceiver = new DeletedNotificationReceiver(this);
    IntentFilter deleteFilter = new IntentFilter("com.google.android.clockwork.home.alt.NOTIFICATION_DELETED");
    context.registerReceiver(deleteReceiver, deleteFilter);

    // On SDK 30 and later, events are accepted at once; on older releases, an
    // EnsureDefaultAppMutingTask for this listener runs on the executor, and initialized is not
    // set here.
    if(Build.VERSION.SDK_INT >= 30) {
      initialized = true;
    }
    else {
      EnsureDefaultAppMutingTask task = new EnsureDefaultAppMutingTask(this);
      executor.execute(task);
    }

    muteStore.addListener(this);

    this.settingsStore = settingsStore;
  }

  /**
   * Callers must hold lock; both callers do. It is a no-op unless a disconnect set pendingReset.
   * Records already flagged deleted are kept, so a dismissed notification that the phone
   * re-announces after reconnecting still takes the dismiss path in onAncsNotification.
   */
  private final void flushPendingRemovals() {
    if (!pendingReset) return;

    // Cleared before the sweep, so a second call before the next disconnect returns at once.
    pendingReset = false;

    List<String> locallyDeletedKeys = Lists.newArrayList();
    Set<Map.Entry<String, IosNotificationRecord>> records = recordsByKey.entrySet();

    for (Map.Entry<String, IosNotificationRecord> entry : records) {
      String compositeKey = entry.getKey();
      IosNotificationRecord record = entry.getValue();
      if (!record.getDeleted()) {
        // The stream item is cancelled by the same composite key that postNotification used as its
        // tag.
        removeStreamItem(compositeKey);
        locallyDeletedKeys.add(compositeKey);
      }
    }

    // This has to be done in two steps because otherwise it would modify the map while
    // we're iterating over it above.
    int size = locallyDeletedKeys.size();
    for (int i = 0; i < size; i++) {
      String key = locallyDeletedKeys.get(i);
      IosNotificationRecord record = (IosNotificationRecord) recordsByKey.get(key);
      // The reply id is what keysBySortKey is keyed by; an empty one means there is no entry to
      // remove.
      String sortKey = record.getReplyId();
      recordsByKey.remove(key);
      if (!sortKey.equals("")) {
        keysBySortKey.remove(sortKey);
      }
    }
  }

  /**
   * Cancels the stream item of every record whose bundle id is now muted. The records stay in
   * recordsByKey unflagged, so a later ADDED event with the same key is treated as an update and
   * is not posted again.
   */
  @Override
  public final void dismissMutedNotifications() {
    synchronized (lock) {
      for (Map.Entry<String, IosNotificationRecord> entry
          : (Set<Map.Entry<String, IosNotificationRecord>>) recordsByKey.entrySet()) {
        String composite = entry.getKey();
        IosNotificationRecord record = entry.getValue();
        String bundleId = record.getBundleId();
        boolean appIsMuted = muteStore.isAppMuted(bundleId);
        if (appIsMuted) {
          removeStreamItem(composite);
        }
      }
    }
  }

  /**
   * Asks the phone, through phoneResolver and the record's ANCS id, to perform the notification's
   * negative action; the result goes to a ResultDispatcher tagged with the composite key. Call and
   * voicemail notifications are excluded so that dismissing them on the watch does not act on them
   * on the phone.
   */
  public final void dismissNotification(String compositeKey, IosNotificationRecord record) {
    int eventId = record.getEventId();

    // Records from before a disconnect carry -1 (see onAmbientExited), so an id from an earlier
    // connection is never sent to the phone.
    if (eventId == -1) {
      LogUtil.debug(LOG_TAG, "Not sending negative action as we have INVALID_EVENT_ID");
      metricsLogger.logEvent(WearEventCode.WEAR_HOME_IOS_NOTIFICATION_RECORD_IGNORED_INVALID_EVENT_ID);
      return;
    }

    long timeSinceCreation = IosNotificationRecordUtils.RECENT_THRESHOLD_MILLIS;
    String bundleId = record.getBundleId();

    if(AppleAltModeApp.PHONE.matchesBundleId(bundleId)
        && NotificationAction.VOICEMAIL.matches(record.getCategoryId())) {
      LogUtil.debug(LOG_TAG, "Not sending negative action for voicemail notification");
      metricsLogger.logEvent(WearEventCode.WEAR_HOME_IOS_NOTIFICATION_RECORD_IGNORED_VOICEMAIL);
      return;
    }

    // Compares the category byte directly with the ongoing-call category value.
    if(record.getCategoryId() == NotificationAction.ONGOING_CALL.categoryId) {
      LogUtil.debug(LOG_TAG, "Not sending negative action for ongoing call notifications");
      return;
    }

    NodeInfoPersistence dismissTask = ChannelStreamInfo.performNegativeAction(phoneResolver, record.getId());
    ResultDispatcher callback = new ResultDispatcher(compositeKey, 6);
    Pattern pattern = CloudSyncModule.PATTERN;
    TaskScheduler.addCallback(dismissTask, callback);
    LogUtil.debug(LOG_TAG, "Dismissing notification");
    metricsLogger.logEvent(WearEventCode.WEAR_HOME_IOS_NOTIFICATION_RECORD_DISMISS_REQUEST);
  }

  /**
   * Builds one StreamItemData from the record and posts it through the stream manager. The item is
   * tagged with the composite key so removeStreamItem can cancel it later, and is given a delete
   * intent, alerting flags, text, group, icon and an optional reply action. Afterwards, the
   * last-notification time and the friendly app name for the bundle are updated.
   */
  public final void postNotification(IosNotificationRecord record) {
    WatchFaceSupport streamContext = this.streamContext;
    MigrationStreamManager streamManager = (MigrationStreamManager) streamContext.primaryDependency;
    AltNotificationRenderer notifRenderer = (AltNotificationRenderer) streamContext.secondaryDependency;

    $AutoValue_IosNotificationRecord notif = ($AutoValue_IosNotificationRecord) record;

    String title = notif.displayName;
    // Computed the same way onAncsNotification computes the record's key, so the tag, the
    // delete-intent extra and the map key all agree.
    String fingerprint = IosNotificationRecordUtils.computeRecordId(record);
    // Newer notifications get smaller sort keys and so sort first
    long originalPostTime = notif.creationTimeInMillis;
    // Subtracting from Long.MAX_VALUE and zero-padding to 16 hex digits makes string order match
    // reverse time order: creation 1000 gives "7ffffffffffffc17" and creation 2000 gives
    // "7ffffffffffff82f", which sorts first.
    String sortKey = String.format("%016x", Long.MAX_VALUE - originalPostTime);

    StreamItemId.Builder streamItemIdBuilder = new StreamItemId.Builder();
    // Id 0 together with the tag identifies the item; removeStreamItem also builds its identifier
    // with id 0 and this tag.
    streamItemIdBuilder.setId(0);
    streamItemIdBuilder.setPackageName((String) ((Shim) notifRenderer.dataClientWriter).delegate);
    streamItemIdBuilder.setTag(fingerprint);
    streamItemIdBuilder.setNotifKey(null);
    StreamItemId streamItemId = streamItemIdBuilder.build();

    StreamItemData.Builder itemBuilder = StreamItemData.newBuilder();

    itemBuilder.setLocalPackageName((String) ((Shim) notifRenderer.dataClientWriter).delegate);
    itemBuilder.setOriginalPostTime(notif.creationTimeInMillis);
    itemBuilder.setTag(fingerprint);
    itemBuilder.setAppName(title);

    String deletedActionName = "com.google.android.clockwork.home.alt.NOTIFICATION_DELETED";
    String deletedNotificationPackage = (String) ((Shim) notifRenderer.dataClientWriter).delegate;
    // The fingerprint extra lets the delete broadcast name which record was removed on the watch.
    Intent dismissNotificationIntent = new Intent(deletedActionName)
        .setPackage(deletedNotificationPackage)
        .putExtra("notification_fingerprint", fingerprint);

    MultiTargetHolder localNodeIdProvider =
        (MultiTargetHolder) notifRenderer.localNodeIdProvider;
    // Each PendingIntent takes a fresh request code from the shared counter. Intent extras do not
    // distinguish PendingIntents, so without this, items with different fingerprints could share
    // one delete intent.
    int currentValue = ((AtomicInteger) notifRenderer.cache).getAndIncrement();
    PendingIntent dismissPendingIntent = localNodeIdProvider.getBroadcastPendingIntent(
        currentValue, dismissNotificationIntent);
    itemBuilder.setDeleteIntent(dismissPendingIntent);
    itemBuilder.setLocal(false);
    itemBuilder.setAncs(true);
    // Links the item data to the identifier built above through that identifier's hash code.
    itemBuilder.setStreamIdHashCode(streamItemId.hashCode());


    ElapsedTimes clock1 = (ElapsedTimes) notifRenderer.registerableDataClient;
    AncsEventFlags eventFlags = notif.eventFlags;
    // Alerting is decided from the record's silent flag and its age at render time.
    boolean isSilent = eventFlags.isFlagSet();
    long currentTime = clock1.getCreatedAt();
    long timeSinceCreation = currentTime - notif.creationTimeInMillis;
    boolean isRecent = timeSinceCreation < IosNotificationRecordUtils.RECENT_THRESHOLD_MILLIS;
    // Buzz only if the notification is both recent and not silent. When now minus creation time
    // equals RECENT_THRESHOLD_MILLIS exactly, the strict less-than fails and the item posts
    // quietly, as do older notifications delivered late.
    if (isRecent && !isSilent) {
      LogUtil.debugLoggableFormat(
          "AltNotificationRender",
          "Making item interruptive: %s",
          fingerprint
      );
      itemBuilder.setShouldVibrate(true);
      itemBuilder.setVibrationPattern(CwChannels.DEFAULT_VIBRATION_PATTERN);
      itemBuilder.setInterruptive(true);
      itemBuilder.setMatchesInterruptionFilter(true);
    } else {
      LogUtil.debugLoggableFormat(
          "IosNotificationUtils",
          "iOS Notification shouldn't be buzzed. isSilent: %b, isRecent: %b",
          isSilent,
          isRecent
      );
    }

    String bundleId = notif.bundleId;
    itemBuilder.setOriginalPackageName(bundleId);

    String text = notif.notificationText;
    String subtitle = notif.subtitle;
    // The subtitle comes first and the message text second; the trimmed join becomes the content
    // text.
    String processedText = WearUtils2.appendNewline(text);
    String processedSubtitle = WearUtils2.appendNewline(subtitle);
    String combinedText = processedSubtitle.concat(processedText);
    String content = combinedText.trim();

    String appName = notif.displayName;
    String notifTitle = notif.title;
    // When the title repeats the app's display name, for example both "Mail", the title is blanked
    // so the name is not shown twice.
    boolean hideTitle = appName.equals(notifTitle);
    String displayTitle = (hideTitle == true) ? "" : notifTitle;
    itemBuilder.setTitle(displayTitle);
    itemBuilder.setContentText(content);

    itemBuilder.setPriority(2);

    String bundleId2 = notif.bundleId;
    String groupName;
    // SMS and Phone items are grouped by notificationKey plus the notification title; all other
    // apps are grouped by notificationKey plus the bundle id, which gives one group per app.
    if (!AppleAltModeApp.SMS.matchesBundleId(bundleId2) && !AppleAltModeApp.PHONE.matchesBundleId(
        bundleId2)) {
      String keySuffix1 = notif.bundleId;
      groupName = AltNotificationRenderer.notificationKey(record).concat(keySuffix1);
    } else {
      String keySuffix2 = notif.title;
      groupName = AltNotificationRenderer.notificationKey(record).concat(keySuffix2);
    }

    String pkg = (String) ((Shim) notifRenderer.dataClientWriter).delegate;
    StreamItemGroupId groupId = new StreamItemGroupId(pkg, groupName);
    itemBuilder.setGroupKey(groupId.groupKey);
    itemBuilder.setSortKey(sortKey);

    // Apps found in AppleAltModeApp.BY_BUNDLE_ID get a bundled icon and color; any other bundle
    // gets an AppIconImageProvider backed by the shared icon registry.
    AppleAltModeApp app = (AppleAltModeApp) AppleAltModeApp.BY_BUNDLE_ID.get(bundleId);
    Integer drawableResId = app == null ? null : app.drawableResId;
    if (drawableResId == null) {
      AppIconRegistryFactory iconRegistry = (AppIconRegistryFactory) notifRenderer.dataStore;
      itemBuilder.setImageProviderIfAbsent(new AppIconImageProvider(iconRegistry, bundleId, 4));
    } else {
      Context resources = (Context) notifRenderer.dataClientReader;
      AppleAltModeApp appForColor = (AppleAltModeApp) AppleAltModeApp.BY_BUNDLE_ID.get(bundleId);
      int colorResId = appForColor == null ? 0 : appForColor.colorResId;
      int color = resources.getColor(colorResId);
      itemBuilder.setColor(color);
      Context context2 = (Context) notifRenderer.dataClientReader;
      int iconResId = drawableResId;
      itemBuilder.setImageProvider(CompanionUtil.createImageLoader(
          context2, iconResId, false
      ));
    }

    String replyId = notif.replyId;
    boolean isEmptyReplyId = "".equals(replyId);
    // A Reply action is added only when the record carries a non-empty reply id. The records built
    // in onAncsNotification set it to "".
    if (!isEmptyReplyId) {
      LogUtil.debugLoggable("AltNotificationRender", "Received iMessage or SMS, adding a Reply button");
      String replyString = ((Context) notifRenderer.dataClientReader).getString(R.string.reply);

      String repliedToSmsAction = "com.google.android.clockwork.home.alt.REPLIED_TO_SMS";
      String replyPackage = (String) ((Shim) notifRenderer.dataClientWriter).delegate;
      Intent intent = new Intent(repliedToSmsAction).setPackage(replyPackage);
      // The broadcast carries the reply id, so the receiver can tell which conversation the reply
      // belongs to.
      Intent repliedToSmsIntent = intent.putExtra("notification_reply_id", replyId);
      int replyIconResId = R.drawable.ic_full_reply;
      MultiTargetHolder pendingIntentFactory =
          (MultiTargetHolder) notifRenderer.localNodeIdProvider;
      // Also uses the shared counter, so the reply and delete PendingIntents of one item never
      // share a request code.
      int requestCode = ((AtomicInteger) notifRenderer.cache).getAndIncrement();
      PendingIntent replyPendingIntent = pendingIntentFactory.getBroadcastPendingIntent(requestCode, repliedToSmsIntent);
      NotificationActionBuilder actionBuilder = new NotificationActionBuilder(
          replyIconResId, replyString, replyPendingIntent
      );
      String replyTextKey = "key_reply_text";
      Set set = new HashSet();
      Bundle bundle = new Bundle();
      String replyLabel = ((Context) notifRenderer.dataClientReader).getString(R.string.reply);
      // Free-text input is stored under "key_reply_text", labelled with the reply string, and
      // generated replies are allowed.
      actionBuilder.addRemoteInput(
          RemoteInputFactory.create(replyTextKey, set, bundle, replyLabel, null, true, 0));
      actionBuilder.allowGeneratedReplies = true;
      itemBuilder.addWearableAction(actionBuilder.build());
    }

    StreamItemData item = itemBuilder.build();
    // Posting happens before the bookkeeping below, so the last-notification time and friendly
    // name are recorded only for items actually posted.
    streamManager.post(item, 0, null);
    metricsLogger.logEvent(WearEventCode.WEAR_HOME_IOS_NOTIFICATION_RECORD_POSTED);
    LogUtil.debug(LOG_TAG, "Rendered notification via notification poster");
    MutedAppsTracker tracker = (MutedAppsTracker) notificationProvider.get();
    String packageName = notif.bundleId;
    long time = clock.getCreatedAt();
    tracker.updateLastNotificationTime(packageName, time, 0);
    String packageName2 = notif.bundleId;
    String title2 = notif.displayName;
    notificationSink.putFriendlyAppName(packageName2, title2);
  }

  /**
   * Logged as the companion peer connecting. Events from the "cloud" node are logged and then
   * ignored.
   */
  @Override
  public final void onAmbientEntered(MultiTargetHolder nodeInfo) {
    StreamTimelineLogger eventLogger = this.eventLogger;
    eventLogger.logEventWithDetail(TimelineEvent.IOS_PEER_CONNECTED, nodeInfo.g());
    LogUtil.debugFormat(LOG_TAG, "onCompanionPeerConnected/ Node id: %s", nodeInfo.g());

    if (nodeInfo.g().equals("cloud")) {
      LogUtil.debug(
          LOG_TAG,
          "We shouldn't get cloud node connection events in ALT mode.  Ignoring"
      );
      return;
    }

    synchronized (lock) {
      // Applies any reset left by the last disconnect before new events are handled, cancelling
      // items the phone may no longer have.
      flushPendingRemovals();
      settingsStore.getString(ChannelContract.COMPANION_SETTINGS, "companion_bt_address_dual", null);
      CompanionHomeInitializer.isMessageReplyEnabled().booleanValue();
      LogUtil.debug(LOG_TAG, "Not setting up message replies, feature flag is off.");
      if (!pendingReply.isEmpty()) {
        // pendingReply is always empty, so this is never reached.
        pendingReply.get();
        throw null;
      }
    }
  }

  /**
   * Logged as the companion peer disconnecting. Under lock, it sets pendingReset, forgets every
   * ANCS id mapping and rewrites each record with event id -1; the actual removals wait for the
   * next connect or event.
   */
  @Override
  public final void onAmbientExited(MultiTargetHolder nodeInfo) {
    StreamTimelineLogger eventLogger = this.eventLogger;
    eventLogger.logEventWithDetail(TimelineEvent.IOS_PEER_DISCONNECTED, nodeInfo.g());
    LogUtil.debugFormat(LOG_TAG, "onCompanionPeerDisconnected/ Node id: %s", nodeInfo.g());

    if (nodeInfo.g().equals("cloud")) {
      LogUtil.debug(
          LOG_TAG,
          "We shouldn't get cloud node disconnection events in ALT mode.  Ignoring"
      );
      return;
    }

    synchronized (lock) {
      pendingReset = true;
      // The id-to-key mappings are all discarded here, so a MODIFIED event after reconnecting
      // cannot match a record stored before the disconnect.
      idToKey.clear();
      Set records = recordsByKey.entrySet();

      for (Object object : records) {
          IosNotificationRecord oldRecord = (IosNotificationRecord) ((Map.Entry<?, ?>)object).getValue();
          IosNotificationRecordBuilder builder = oldRecord.toBuilder();
          // -1 marks the record as unable to trigger dismissNotification.
          builder.setEventId((byte) -1);
          IosNotificationRecord newRecord = builder.build();

          String compositeKey = (String) ((Map.Entry<?, ?>)object).getKey();
          // Only existing keys are overwritten during the entry-set loop, so no entries are added
          // or removed while iterating.
          recordsByKey.put(compositeKey, newRecord);
      }
    }
  }

  /**
   * The main entry point for ANCS events. It rejects events before initialization and null events,
   * then builds a record from the parcel and does the rest under lock. That part logs the record,
   * applies pending removals, prunes stale deleted records, routes calls and applies the drop
   * filters. Finally it dispatches on the event type: ADDED, MODIFIED or REMOVED.
   */
  @Override
  public final void onAncsNotification(AncsNotificationParcelable parcelable) {
    LogUtil.debug(LOG_TAG, "Notification received from ANCS");
    metricsLogger.logEvent(WearEventCode.WEAR_HOME_IOS_ANCS_EVENT_RECEIVED);

    // Checked before lock is taken; events dropped here are not counted in eventCount.
    if (initialized == false) {
      LogUtil.debug(LOG_TAG, "IosNotificationListener not yet initialized. Ignoring notification");
      metricsLogger.logEvent(WearEventCode.WEAR_HOME_ANCS_EVENT_RECEIVED_IGNORED_NOT_INITIALIZED);
      eventLogger.logEventWithDetail(TimelineEvent.IOS_NFN_RECEIVED_IGNORED, "not initialized");
      return;
    }

    if (parcelable == null) {
        LogUtil.debug(LOG_TAG, "Received a null notification. Ignoring");
        metricsLogger.logEvent(WearEventCode.WEAR_HOME_ANCS_EVENT_RECEIVED_IGNORED_NULL);
        eventLogger.logEventWithDetail(TimelineEvent.IOS_NFN_RECEIVED_IGNORED, "null notification");
        return;
    }

    TileWrapper ancsParser = this.ancsParser;
    // Word-joiner characters are stripped from the title, subtitle and message before they are
    // stored.
    String strippedTitle = TileWrapper.stripWordJoiners(parcelable.e);
    String strippedSubtitle = TileWrapper.stripWordJoiners(parcelable.f);
    String strippedNotif = TileWrapper.stripWordJoiners(parcelable.d);

    Resources resources = (Resources) ancsParser.wrapped;
    int displayIdResourceId = R.string.title_default_text;
    String rawDisplayTitle = resources.getString(displayIdResourceId);

    // An empty message body is replaced with the default title text, so notificationText is never
    // blank.
    String displayTitle = (strippedNotif.isEmpty() == true) ? rawDisplayTitle : strippedNotif;
    // The parsed time -1 is treated later as an invalid date and rejected.
    long creationTimeInMillis = TileWrapper.parseTimestamp(parcelable.c);
    long receiptTimeInMillis = Instant.now().toEpochMilli();
    AncsEventFlags flags = new AncsEventFlags(parcelable.h);
    IosNotificationRecordBuilder builder = new IosNotificationRecordBuilder();
    builder.id = parcelable.a;
    builder.presenceMask = (byte) (builder.presenceMask | 1);

    String bundleId = parcelable.b;
    // A missing bundle id or display name throws out of this callback before the lock is taken, so
    // nothing is stored.
    if (bundleId == null) {
      throw new NullPointerException("Null bundleId");
    }
    builder.bundleId = bundleId;

    if (displayTitle == null) {
      throw new NullPointerException("Null notificationText");
    }
    builder.notificationText = displayTitle;

    if (strippedTitle == null) {
      throw new NullPointerException("Null title");
    }
    builder.title = strippedTitle;

    if (strippedSubtitle == null) {
      throw new NullPointerException("Null subtitle");
    }
    builder.subtitle = strippedSubtitle;

    String appName = parcelable.a();
    if (appName == null) {
      throw new NullPointerException("Null displayName");
    }
    builder.displayName = appName;
    // Records built here never carry a reply id, so they add no Reply action and no keysBySortKey
    // entry.
    builder.replyId = "";
    builder.creationTimeInMillis = creationTimeInMillis;
    builder.watchReceiptTimeInMillis = receiptTimeInMillis;
    builder.presenceMask = (byte) (builder.presenceMask | 6);
    builder.setDeleted(false);
    // Whether this record is treated as ADDED, MODIFIED or REMOVED depends on this event id.
    builder.setEventId(parcelable.g);
    AncsEventFlags eventFlags = flags;
    builder.eventFlags = eventFlags;

    builder.categoryId = parcelable.i;
    builder.presenceMask = (byte) (builder.presenceMask | 0x60);
    builder.categoryCount = parcelable.j;

    IosNotificationRecord record = builder.build();
    $AutoValue_IosNotificationRecord notif = ($AutoValue_IosNotificationRecord) record;
    synchronized (lock) {
      StreamTimelineLogger logger = eventLogger;
      long recentThreshold = IosNotificationRecordUtils.RECENT_THRESHOLD_MILLIS;
      int loggedId = notif.id;
      String loggedBundleId = notif.bundleId;
      long loggedCreationTime = notif.creationTimeInMillis;
      String loggedDisplayName = notif.displayName;
      byte loggedEventId = notif.eventId;
      AncsEventFlags loggedFlags = notif.eventFlags;
      boolean isSilent = loggedFlags.isFlagSet();
      byte flagBits = loggedFlags.flags;
      // As the log labels them, flag bit 4 marks a pre-existing notification, 2 important, 8 a
      // positive action and 16 a negative action.
      boolean isPreExisting = (flagBits & 4) == 4;
      byte loggedCategoryId = notif.categoryId;
      byte loggedCategoryCount = notif.categoryCount;
      logger.logEventWithDetail(
          TimelineEvent.IOS_NFN_RECEIVED,
          new StringBuilder().append("IosNotificationRecord {mId=").append(loggedId).append(", mAppId='")
              .append(loggedBundleId).append("', mCreationTimeInMillis='").append(loggedCreationTime)
              .append("', mDisplayName='").append(loggedDisplayName).append("', mEventId=").append(loggedEventId)
              .append(", mEventFlags= isSilent:").append(isSilent).append(", isPreExisting:").append(isPreExisting)
              .append(", isImportant:").append((flagBits & 2) == 2).append(", hasPositiveAction:")
              .append((flagBits & 8) == 8).append(", hasNegativeAction:").append((flagBits & 0x10) == 16)
              .append(", mCategoryId=").append(loggedCategoryId).append(", mCategoryCount=")
              .append(loggedCategoryCount).append("}").toString());

      // Pending removals run before this event is applied, so a fresh ADDED is compared against
      // the cleaned map.
      flushPendingRemovals();

      if (eventCount % 200 == 0) {
        eventLogger.logEvent(TimelineEvent.IOS_NFN_REMOVE_STALE);
        long now = clock.getCreatedAt();
        List locallyDeletedKeys = Lists.newArrayList();
        Set entries = recordsByKey.entrySet();

        for (Object entryObject : entries) {
          String id = (String) ((Map.Entry<?, ?>)entryObject).getKey();
          IosNotificationRecord value = (IosNotificationRecord) ((Map.Entry<?, ?>)entryObject).getValue();

          // Only records that are flagged deleted and were created more than seven days ago are
          // dropped. A deleted record from eight days ago goes; an undeleted one stays at any age.
          if (value.getDeleted() && now - value.getCreationTimeInMillis() > STALE_AGE_MILLIS) {
            locallyDeletedKeys.add(id);
          }
        }

        int entryCount = locallyDeletedKeys.size();
        // Removal happens in this second pass because deleting during the entry-set loop above
        // would change the map while it is being iterated.
        for (int i = 0; i < entryCount; i++) {
          Object keyObject = locallyDeletedKeys.get(i);
          String staleReplyId = ((IosNotificationRecord) recordsByKey.get(keyObject)).getReplyId();
          recordsByKey.remove(keyObject);

          if (!staleReplyId.equals("")) {
            keysBySortKey.remove(staleReplyId);
          }
        }
      }

      // Incremented before any filter below, so ignored events still advance the pruning cadence.
      ++eventCount;

      // Phone or FaceTime events in the incoming-call category are handled here and return early.
      // They skip the date, denylist, staleness and mute filters and are never stored in
      // recordsByKey.
      if (AppleAltModeApp.PHONE.matchesBundleId(notif.bundleId)
              && NotificationAction.INCOMING_CALL.matches(notif.categoryId)
          || AppleAltModeApp.FACETIME.matchesBundleId(notif.bundleId)
              && NotificationAction.INCOMING_CALL.matches(notif.categoryId)) {
        // Handle Phone.app/FaceTime notifications.
        metricsLogger.logEvent(WearEventCode.WEAR_HOME_ANCS_EVENT_PROCESSED_INCOMING_CALL);
        byte eventId = notif.eventId;

        // A removed call notification deletes the data items at the call service path; the
        // callback receives the ANCS id.
        if (NotificationEventType.NOTIFICATION_REMOVED.matches(eventId)) {
          Shim callClient = this.cwHomeClient;
          int alertId = notif.id;

          CallRequest request = CallRequest.newBuilder().withTarget(CallServiceTarget.PATH);
          ((DataItemWriter) callClient.delegate).deleteDataItems(request)
              .addCallback(new AncsDeleteCallback(alertId));

          LogUtil.debug(LOG_TAG, "Dismissing incoming phone call.");
          metricsLogger.logEvent(WearEventCode.WEAR_HOME_IOS_NOTIFICATION_RECORD_DISMISS_INCOMING_CALL);
        }
        else if (NotificationEventType.NOTIFICATION_ADDED.matches(eventId)) {
          String callerTitle = notif.title;

          String displayName2;
          if (callerTitle.isEmpty()) {
            Resources resources2 = this.context.getResources();
            int unknownCaller = R.string.unknown_caller_label;
            displayName2 = resources2.getString(unknownCaller);
          }
          else {
            displayName2 = callerTitle;
          }

          Shim callClient = this.cwHomeClient;
          int alertId = notif.id;
          long callTime = this.clock.getCreatedAt();

          SimpleDataMap callParameters = new SimpleDataMap();
          callParameters.putLong("call_time_ms", callTime);
          callParameters.putString("command", "start_call");
          callParameters.putString("phoneNumber", "");
          callParameters.putString("displayName", displayName2);
          callParameters.putInt("alt_notification_id", alertId);

          ((DataItemWriter) callClient.delegate)
              .putDataItemAsync(CallServiceTarget.PATH, WearUtils.serializeBundle(callParameters),
                  DataItemWriter.EMPTY_ASSETS)
              .addCallback(DataOperationCallback.putIncomingCall);

          LogUtil.debug(LOG_TAG, "Handling incoming phone call");
          metricsLogger.logEvent(WearEventCode.WEAR_HOME_IOS_NOTIFICATION_RECORD_INCOMING_CALL_HANDLED);
        }
        else {
          LogUtil.debug(LOG_TAG, "Ignoring incoming phone call because it was an unknown format");
          metricsLogger.recordEvent(
              WearEventCode.WEAR_HOME_IOS_NOTIFICATION_RECORD_INCOMING_CALL_IGNORED_UNKNOWN_FORMAT);
        }
        return;
      }

      // -1 is the creation time recorded for an unparsable timestamp; such events are logged and
      // dropped.
      if (notif.creationTimeInMillis == -1L) {
        LogUtil.warn(LOG_TAG, MessageFormatter.format(-1L, "Invalid notification creation time (millis): "));
        this.eventLogger.logEventWithDetail(TimelineEvent.IOS_NFN_RECEIVED_IGNORED, "invalid date time");
        metricsLogger.logEvent(WearEventCode.WEAR_HOME_ANCS_EVENT_RECEIVED_IGNORED_INVALID_DATE);
        return;
      }

      String recordBundleId = notif.bundleId;
      for (String denylistedBundleId : (Iterable<String>) this.denylist) {
        // One matching denylist entry is enough to drop the event; the loop stops at the first
        // match.
        if (BundleIdMatcher.matches(recordBundleId, denylistedBundleId)) {
          this.eventLogger.logEventWithDetail(TimelineEvent.IOS_NFN_RECEIVED_IGNORED, "blacklisted");
          LogUtil.debug(LOG_TAG, "Ignoring notification because it came from a denylisted bundle ID");
          metricsLogger.logEvent(WearEventCode.WEAR_HOME_ANCS_EVENT_RECEIVED_IGNORED_BLACKLISTED);
          return;
        }
      }

      long currentTime = this.clock.getCreatedAt();
      // The staleness limit comes from a flag in hours. With a value of 24, the limit is
      // 86,400,000 ms, and a notification created 25 hours earlier is dropped.
      long expiryThreshold = TimeUnit.HOURS.toMillis(
          ((Integer) WearFlags.iosNotificationStalenessThresholdHours.get()).intValue());
      if (currentTime - notif.creationTimeInMillis > expiryThreshold) {
        eventLogger.logEventWithDetail(TimelineEvent.IOS_NFN_RECEIVED_IGNORED, "stale");
        LogUtil.debug(LOG_TAG, "Ignoring notification because it was stale");
        metricsLogger.logEvent(WearEventCode.WEAR_HOME_ANCS_EVENT_RECEIVED_IGNORED_STALE);
        return;
      }

      // Muted events are dropped before being stored, so unmuting later does not bring them back.
      if (muteStore.isAppMuted(recordBundleId)) {
        this.eventLogger.logEventWithDetail(TimelineEvent.IOS_NFN_RECEIVED_IGNORED, "muted");
        LogUtil.debug(LOG_TAG, "Ignoring notification because it is muted");
        statsLogger.recordApiEvent(WcsApiEndpoint.NOTIFICATIONS_ANCS_EVENT_RECEIVED_IGNORED_MUTED);
        return;
      }

      this.metricsLogger.logEvent(WearEventCode.WEAR_HOME_ANCS_EVENT_PROCESSED_NOTIFICATION);

      byte eventId = notif.eventId;

      // For a new key, the record is stored, its ANCS id is mapped and it is posted. For a known
      // key, the action depends on whether the stored record was dismissed on the watch.
      if (NotificationEventType.NOTIFICATION_ADDED.matches(eventId)) {
        String compositeKey = IosNotificationRecordUtils.computeRecordId(record);

        if (!recordsByKey.containsKey(compositeKey)) {
          recordsByKey.put(compositeKey, record);
          idToKey.put(notif.id, compositeKey);

          LogUtil.debug(LOG_TAG, "Posting notification");
          metricsLogger.logEvent(WearEventCode.WEAR_HOME_ANCS_NOTIF_POST);
          postNotification(record);
        } else {
          String existingKey = IosNotificationRecordUtils.computeRecordId(record);
          if (((IosNotificationRecord) recordsByKey.get(existingKey)).getDeleted()) {
            // The user already removed this notification on the watch, so the phone is asked to
            // dismiss it as well. The fresh record is passed, so its current event id is checked
            // rather than a -1 left by a disconnect.
            dismissNotification(existingKey, record);
          } else {
            LogUtil.debugFormat(LOG_TAG, "Updating existing notification record: %s", existingKey);
            // The content key is unchanged, so the stored record is replaced without posting the
            // stream item again.
            recordsByKey.put(existingKey, record);
            metricsLogger.logEvent(WearEventCode.WEAR_HOME_IOS_NOTIFICATION_RECORD_IGNORED_UPDATE);
          }
        }
      } else if (NotificationEventType.NOTIFICATION_MODIFIED.matches(eventId)) {
        String compositeKey = IosNotificationRecordUtils.computeRecordId(record);

        // An existing key means the modified content matches a stored record, so there is nothing
        // to re-render.
        if (recordsByKey.containsKey(compositeKey)) {
          LogUtil.debug(LOG_TAG, "Ignoring duplicate modified notification");
          metricsLogger.logEvent(WearEventCode.WEAR_HOME_IOS_NOTIFICATION_RECORD_IGNORED_DUPLICATE_MODIFICATION);
        } else {
          String previousKey = (String) idToKey.get(notif.id);
          // The ANCS id leads to the record this modification replaces; both a mapping and a
          // stored record are required.
          if (previousKey != null && recordsByKey.get(previousKey) != null) {
            // In this case we know that this notification is a modified version
            // of an existing notification.
            if (((IosNotificationRecord) recordsByKey.get(previousKey)).getDeleted()) {
              metricsLogger.recordEvent(
                  WearEventCode.WEAR_HOME_IOS_NOTIFICATION_RECORD_IGNORED_DELETED_NOTIFICATION_MODIFICATION);
              LogUtil.debug(LOG_TAG, "Ignoring modification on notification which was dismissed");
              // Returning here releases lock and skips the rest of the method.
              return;
            }

            idToKey.put(notif.id, compositeKey);
            // The old item is cancelled and the new one posted under the new key. The previous
            // record stays in recordsByKey under its old key.
            removeStreamItem(previousKey);
            recordsByKey.put(compositeKey, record);
            metricsLogger.logEvent(WearEventCode.WEAR_HOME_ANCS_NOTIF_UPDATE);
            postNotification(record);
          } else {
            LogUtil.debug(LOG_TAG, "Ignoring modification on unknown notification");
            metricsLogger.recordEvent(
                WearEventCode.WEAR_HOME_IOS_NOTIFICATION_RECORD_IGNORED_UNKNOWN_NOTIFICATION_TO_MODIFY);
          }
        }
      } else if (NotificationEventType.NOTIFICATION_REMOVED.matches(eventId)) {
        // The key comes from this removal event's own fields, so only a stored record whose fields
        // give the same key is dropped, while idToKey is cleared by ANCS id regardless.
        String compositeKey = IosNotificationRecordUtils.computeRecordId(record);
        LogUtil.debugFormat(LOG_TAG, "In handleDeletedNotification: %s", compositeKey);
        metricsLogger.logEvent(WearEventCode.WEAR_HOME_ANCS_NOTIF_REMOVE);
        // The record and its id mapping are removed, so a later add with the same key is posted
        // as new.
        recordsByKey.remove(compositeKey);
        idToKey.remove(notif.id);
        removeStreamItem(compositeKey);
      } else {
        LogUtil.debugFormat(LOG_TAG, "Unrecognized event id: %s", eventId);
        metricsLogger.logEvent(WearEventCode.WEAR_HOME_IOS_NOTIFICATION_RECORD_IGNORED_UNKNOWN_EVENT_TYPE);
      }
    }

    byte eventIdT = notif.eventId;
    if (!NotificationEventType.NOTIFICATION_ADDED.matches(eventIdT)) {
      NotificationEventType.NOTIFICATION_MODIFIED.matches(eventIdT);
    }
    CompanionHomeInitializer.isMessageReplyEnabled().booleanValue();
  }

  /**
   * Cancels the stream item tagged with this composite key, using id 0 and the package held by the
   * stream context, matching the id and tag set in postNotification. The record maps are
   * untouched, and callers update them themselves.
   */
  private void removeStreamItem(String compositeKey) {
    WatchFaceSupport streamContext = this.streamContext;
    MigrationStreamManager streamManager = (MigrationStreamManager) streamContext.primaryDependency;

    StreamItemIdAndRevision.Builder builder = StreamItemIdAndRevision.newBuilder();
    builder.setPackageName((String) ((Shim) streamContext.tertiaryDependency).delegate);
    builder.setTag(compositeKey);
    builder.setId(0);
    builder.setNotifKey(null);
    StreamItemIdAndRevision item = builder.build();
    streamManager.cancelFromClient(item);
  }
}
