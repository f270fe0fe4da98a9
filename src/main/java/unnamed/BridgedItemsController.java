/*
 * Turns notification data items shared by other nodes into local stream items, and sends local
 * removals back as dismissals or deletions. postItem checks that the data item still exists, finds
 * or creates the local id for the remote item, converts the data map into StreamItemData, logs it,
 * applies per-package bridge-tag filters, and posts it. processEvents drains queued
 * StreamChangeEvents: it cancels orphaned items, writes dismissal records, propagates removals and
 * refreshes the remote-to-local id map. Both paths share remoteItemIdMapper, dismissalIds and
 * pendingChanges, and postItem drains the queue after each post that is not filtered out. Events
 * are discarded while fullSyncPending is true, which starts true and is set again by
 * markFullSyncPending.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.libraries.wear.wcs.contract.notification.FilteringData;
import com.google.android.libraries.wear.wcs.contract.notification.RemoteStreamItemId;
import com.google.android.libraries.wear.wcs.contract.notification.StreamChangeEvent;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision$Builder;
import com.google.android.libraries.wear.wcs.contract.notification.channel.CwChannels;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;
import com.google.protobuf.GeneratedMessageLite;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Holds no locks of its own; the shared maps and queue are read and written from whichever thread
 * calls postItem or processEvents, and only the dismissal and tag-filter lookups synchronize on
 * other objects' locks.
 */
public final class BridgedItemsController {

  /**
   * Used only when a direct data item delete fails: its field a is cast to NotificationBridger to
   * request a full sync.
   */
  private final MultiTargetHolder ambientController;
  /**
   * Maps remote stream item ids to local StreamItemIdAndRevision values and also holds the
   * pendingRemoves list that processEvents sweeps.
   */
  public final RemoteItemIdMapper remoteItemIdMapper;
  public final StreamTimelineLogger timelineLogger;
  private final DataItemService dataItemService;
  /**
   * get is called once for each removed item, so the DismissalManager is fetched fresh on every
   * iteration.
   */
  private final Provider2 dismissalManagerProvider;
  /**
   * Yields a Boolean; together with the SDK check in isDismissalSupported it decides between
   * writing a dismissal request and deleting the data item directly.
   */
  private final Provider2 enabledProvider;
  private final ExecutorService executor;
  public final SyncManager syncManager;
  private final AlertingRegulator alertingRegulator;
  private final DataToStreamConverter converter;
  /**
   * Not set by the constructor. It must be assigned before processEvents cancels an orphan or
   * postItem posts, because both paths pass it to checkNotNull and would throw
   * NullPointerException.
   */
  public MigrationStreamManager migrationStreamManager;
  public final Shim reader;
  public final WearUtils wearUtils;
  /**
   * Filled with each modified item's dismissal id, keyed by its item id, and emptied for that key
   * when the same id appears among removed items, so each recorded dismissal id is written at most
   * once.
   */
  public final Map dismissalIds = new HashMap();
  /**
   * Starts true, so every event queued before something clears this flag is logged and dropped
   * rather than processed.
   */
  public boolean fullSyncPending = true;
  /**
   * Unbounded queue of StreamChangeEvent objects; processEvents polls it until it returns null.
   */
  public final BlockingQueue pendingChanges = new LinkedBlockingQueue();

  /**
   * Six of the dependencies are null-checked here: reader, dataItemService, alertingRegulator,
   * syncManager, remoteItemIdMapper and wearUtils. The others may be null at construction and
   * would fail only when first used.
   */
  public BridgedItemsController(Shim reader, DataItemService dataItemService,
      DataToStreamConverter converter, AlertingRegulator alertingRegulator,
      SyncManager syncManager, MultiTargetHolder ambientController,
      RemoteItemIdMapper remoteItemIdMapper,
      Provider2 dismissalManagerProvider,
      StreamTimelineLogger timelineLogger,
      ExecutorService executor,
      WearUtils wearUtils,
      Provider2 enabledProvider) {
    Preconditions.checkNotNull(reader);
    this.reader = reader;
    Preconditions.checkNotNull(dataItemService);
    this.dataItemService = dataItemService;
    this.converter = converter;
    Preconditions.checkNotNull(alertingRegulator);
    this.alertingRegulator = alertingRegulator;
    Preconditions.checkNotNull(syncManager);
    this.syncManager = syncManager;
    this.ambientController = ambientController;
    Preconditions.checkNotNull(remoteItemIdMapper);
    this.remoteItemIdMapper = remoteItemIdMapper;
    this.dismissalManagerProvider = dismissalManagerProvider;
    this.timelineLogger = timelineLogger;
    this.executor = executor;
    Preconditions.checkNotNull(wearUtils);
    this.wearUtils = wearUtils;
    this.enabledProvider = enabledProvider;
  }

  /**
   * Builds the kind-1 Envelope4 sent to syncManager when an item is received or posted. When the
   * item has data, the payload holds the original package name as title and the app name as
   * subtitle, and each field sets its own bit in code. With no data, the payload is
   * TripleString.defaultInstance. For example, package "p" with app name "A" gives code 3, while a
   * null app name gives code 1 and leaves subtitle unset.
   */
  private static final Envelope4 buildEnvelope(StreamItem streamItem) {
    GeneratedMessageLite.Builder envelopeBuilder = new Envelope4Builder();
    TripleString triple;
    if (streamItem.getData() != null) {
      GeneratedMessageLite.Builder builder = new TripleStringBuilder();
      String originalPackageName = streamItem.getData().getOriginalPackageName();
      // When the high bit of memoizedSerializedSize is clear, copyOnWrite runs before the fields
      // of builder.instance are assigned directly; the same guard appears before every direct
      // write below.
      if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) builder.copyOnWrite();
      TripleString eventPayload = (TripleString) builder.instance;
      // Works as a null check: a null original package name throws NullPointerException here,
      // before anything is written.
      originalPackageName.getClass();
      eventPayload.code |= 1;
      eventPayload.title = originalPackageName;
      String appName = streamItem.getData().getAppName();
      if (appName != null) {
        if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) builder.copyOnWrite();
        TripleString appPayload = (TripleString) builder.instance;
        appPayload.code |= 2;
        appPayload.subtitle = appName;
      }
      triple = (TripleString) builder.build();
    } else {
      triple = TripleString.defaultInstance;
    }
    if ((envelopeBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) envelopeBuilder.copyOnWrite();
    Envelope4 envelope = (Envelope4) envelopeBuilder.instance;
    triple.getClass();
    envelope.payload = triple;
    envelope.kind = 1;
    return (Envelope4) envelopeBuilder.build();
  }

  /**
   * Events are handled in the order they were queued. logInvocation is compared with the keys of
   * the per-package dismissal map, so an entry keyed by logInvocation itself never blocks a write,
   * and it is also passed to the dismissal writer's query. An IOException while serializing a
   * dismissal request escapes as RuntimeException and leaves the remaining events in the queue for
   * the next call.
   */
  public final void processEvents(String logInvocation) {
    // Polling again at the end of each pass also picks up events added by other threads while this
    // loop runs; the loop ends on the first null.
    StreamChangeEvent event = (StreamChangeEvent) pendingChanges.poll();
    while (event != null) {
      // The event is already removed from the queue, so while a full sync is pending it is lost
      // for good, not postponed.
      if (fullSyncPending) {
        timelineLogger.logEvent(
            TimelineEvent.BRIDGER_IGNORE_STREAM_CHANGE_EVENT_FULL_SYNC_PENDING);
      } else {
        for (StreamItem modifiedItem : (Iterable<StreamItem>) event
            .getModifiedItems(StreamChangeEvent.IncludeSuppressed.EXCLUDE_SUPPRESSED).values()) {
          // Remembered here so that a later removal of the same item id can write the dismissal
          // through the DismissalManager.
          if (modifiedItem.getData().getDismissalId() != null) {
            dismissalIds.put(modifiedItem.getId(), modifiedItem.getData().getDismissalId());
          }
          // Only items that are not local, not ANCS and not from the MCU are checked. Such an item
          // with no remote mapping is cancelled as an orphan, and one that has a mapping is left
          // alone, because changes to remote items come from the data layer.
          if (!modifiedItem.getData().isLocal()
              && !modifiedItem.getData().isAncs()
              && !modifiedItem.getData().isFromMcu()) {
            RemoteStreamItemId id = remoteItemIdMapper.getRemoteId(modifiedItem.getId());
            if (id == null) {
              MigrationStreamManager migrationStreamManager = this.migrationStreamManager;
              Preconditions.checkNotNull(migrationStreamManager);
              migrationStreamManager
                  .cancel(modifiedItem.getId(), "orphaned from data item (full sync)");
            } else {
              LogUtil.debugFormat("WBridgedItemsController",
                  "  ignoring local change to remote stream item %s", modifiedItem.getId());
            }
          }
        }
        // Removals are handled after the first pass over modified items, so dismissal ids recorded
        // by this same event are already in dismissalIds.
        ImmutableSet removedItems = event.getRemovedItems(StreamChangeEvent.IncludeSuppressed.EXCLUDE_SUPPRESSED);
        Map dismissedRemoteStreamItems = event.getDismissedRemoteStreamItems();
        Iterator iterator = removedItems.iterator();
        removedLoop:
        while (iterator.hasNext()) {
          StreamItemIdAndRevision siir = (StreamItemIdAndRevision) iterator.next();
          DismissalManager dismissalManager = (DismissalManager) dismissalManagerProvider.get();
          String dataItemPackageName = siir.packageName;
          // Removing the entry consumes the dismissal id, so an item removed without a recorded id
          // skips the dismissal write entirely.
          String dismissalId = (String) dismissalIds.remove(siir);
          if (dismissalId != null) {
            Map result;
            // The lock is held only for the map lookup; the returned per-node map is iterated
            // after the lock is released.
            synchronized (dismissalManager.lock) {
              result = (Map) dismissalManager.dismissalsByPackage.get(dataItemPackageName);
            }
            // Skip writing when another node already holds this dismissal.
            boolean dismissedElsewhere = false;
            // Example: the map for the package is {"nodeA": {"d1"}}, logInvocation is "nodeB" and
            // dismissalId is "d1", so dismissedElsewhere becomes true and nothing is written. If
            // logInvocation were "nodeA", that entry would be skipped and the write would go
            // ahead.
            if (result != null) {
              for (Object entryObject : result.entrySet()) {
                Map.Entry entry = (Map.Entry) entryObject;
                if (!((String) entry.getKey()).equals(logInvocation)
                    && ((Set) entry.getValue()).contains(dismissalId)) {
                  dismissedElsewhere = true;
                  break;
                }
              }
            }
            if (!dismissedElsewhere) {
              DismissalWriter writer = dismissalManager.writer;
              // Asynchronous: the query future completes later, and DismissalUpdateCallback
              // receives the writer, dismissal id and package to do the update.
              writer.timeSource.query(logInvocation, DismissalWriter.getDataPath(dataItemPackageName)).future().addCallback(
                  new DismissalUpdateCallback(writer, dismissalId, dataItemPackageName));
            }
          }
          // Only removed items that map to a remote id with a non-null creator node are propagated
          // back; every other removal stops after the dismissal step.
          RemoteStreamItemId id = remoteItemIdMapper.getRemoteId(siir);
          if (id != null && id.creatorNodeId != null) {
            RemoteStreamItemId dismissedRemoteStreamItem =
                (RemoteStreamItemId) dismissedRemoteStreamItems.get(siir);
            // elapsedRealtime is monotonic, so the timeout comparison does not jump when the wall
            // clock changes.
            long now = SystemClock.elapsedRealtime();
            // The sweep drops entries older than PENDING_REMOVE_TIMEOUT_MILLIS. A fresh entry
            // equal to siir is consumed, and this item is skipped because it was already removed
            // on the remote side. The sweep stops at that match, so stale entries after it wait
            // for a later sweep. For example, with a timeout T and now = 10000, an entry stamped
            // 10000 - T - 1 is dropped.
            Iterator it = remoteItemIdMapper.pendingRemoves.iterator();
            while (it.hasNext()) {
              TimestampedValue timestampedValue = (TimestampedValue) it.next();
              if (timestampedValue.timestampMillis < now - RemoteItemIdMapper.PENDING_REMOVE_TIMEOUT_MILLIS) {
                it.remove();
              } else if (((StreamItemIdAndRevision) timestampedValue.value).equals(siir)) {
                it.remove();
                timelineLogger.logItem(TimelineEvent.BRIDGER_SKIP_DELETION_ALREADY_REMOVED, siir.toStreamItemId());
                continue removedLoop;
              }
            }
            // With dismissal support, a dismissal request data item is written. Without it, the
            // remote item's data item is deleted directly and synchronously.
            if (isDismissalSupported()) {
              // The continue moves on to the next removed item, so a missing dismissed-item entry
              // only logs an error and writes nothing.
              if (dismissedRemoteStreamItem == null) {
                LogUtil.error("WBridgedItemsController",
                    "Couldn't write notification dismissal data item because of null RemoteStreamItemId.");
                continue;
              }
              timelineLogger.logEventWithDetail(TimelineEvent.BRIDGER_DELETE_DISMISSED_DATA_ITEM,
                  dismissedRemoteStreamItem.itemId.packageName);
              String dismissedItemPath = dismissedRemoteStreamItem.toWireSafeUriPath();
              // The request carries the wire-safe path of the dismissed item (bit 1 of count) and
              // its revision as timestampMs (bit 2 of count).
              GeneratedMessageLite.Builder requestBuilder = new NotificationDismissalRequestBuilder();
              if ((requestBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) requestBuilder.copyOnWrite();
              NotificationDismissalRequest pathRequest = (NotificationDismissalRequest) requestBuilder.instance;
              dismissedItemPath.getClass();
              pathRequest.count |= 1;
              pathRequest.itemPath = dismissedItemPath;
              long revision = dismissedRemoteStreamItem.itemId.revision;
              if ((requestBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) requestBuilder.copyOnWrite();
              NotificationDismissalRequest notificationDismissalRequest = (NotificationDismissalRequest) requestBuilder.instance;
              notificationDismissalRequest.count |= 2;
              notificationDismissalRequest.timestampMs = revision;
              ProtoMessage dismissalRequest = (NotificationDismissalRequest) requestBuilder.build();
              DataItemService dataItemService = this.dataItemService;
              // Each notification key gets its own data item path under the dismissal request
              // path, so a later dismissal with the same notifKey overwrites the earlier one.
              String dismissalPath = NotificationsDescriptors.NOTIFICATION_DISMISSAL_REQUEST.path + "/"
                  + dismissedRemoteStreamItem.itemId.notifKey;
              byte[] serialized;
              // Serialize the request, reusing the memoized size when available.
              try {
                // With the high bit set, the size is computed every time and not cached. Otherwise
                // the low 31 bits hold the cached size, and Integer.MAX_VALUE there means it has
                // not been computed yet. In that case the size is computed and stored with the
                // high bit kept. Example: memoized 0x7fffffff, computed size 42, stored value 42.
                // A negative computed size throws IllegalStateException.
                int memoizedSize = dismissalRequest.memoizedSerializedSize;
                int size;
                if ((memoizedSize & 0x80000000) != 0) {
                  size = ProtoSchemas.INSTANCE.schemaFor(dismissalRequest).getSerializedSize(dismissalRequest);
                  if (size < 0) {
                    throw new IllegalStateException(TimerEvent.appendInt(size,
                        "serialized size must be non-negative, was "));
                  }
                } else {
                  size = memoizedSize & 0x7fffffff;
                  if (size == Integer.MAX_VALUE) {
                    size = ProtoSchemas.INSTANCE.schemaFor(dismissalRequest).getSerializedSize(dismissalRequest);
                    if (size < 0) {
                      throw new IllegalStateException(TimerEvent.appendInt(size,
                          "serialized size must be non-negative, was "));
                    }
                    dismissalRequest.memoizedSerializedSize =
                        0x80000000 & dismissalRequest.memoizedSerializedSize | size;
                  }
                }
                // The buffer is sized exactly, and checkNoSpaceLeft confirms the writer filled
                // every byte, so a wrong size is detected instead of sending padding.
                serialized = new byte[size];
                ProtoOutput output = ProtoOutput.newInstance(serialized);
                ProtoSchemas.INSTANCE.schemaFor(dismissalRequest).writeTo(dismissalRequest, ProtoWriters.forOutput(output));
                output.checkNoSpaceLeft();
              } catch (IOException e) {
                throw new RuntimeException(TimerEvent.serializationErrorMessage(dismissalRequest), e);
              }
              // Non-blocking: the put result is handled by WriteDismissalRequestCallback on
              // executor.
              ResultFuture future = dataItemService.putDataItem(dismissalPath, serialized, DataItemService.DEFAULT_OPTIONS);
              future.addListener(new WriteDismissalRequestCallback(future), executor);
            } else {
              // Blocks on get until the delete finishes. On failure the error is logged,
              // syncManager.unregister is called with the refresh-after-failure code, and a full
              // sync is requested so the two sides line up again.
              timelineLogger.logEventWithDetail(TimelineEvent.BRIDGER_DELETE_DISMISSED_DATA_ITEM, id.itemId.packageName);
              try {
                String dataItemPath = id.toWireSafeUriPath();
                dataItemService.deleteDataItems(CallRequest.builder().setUri(dataItemPath)).get();
              } catch (ExecutionException | InterruptedException e) {
                timelineLogger.logEventWithDetail(TimelineEvent.BRIDGER_DELETE_DATA_ITEM_ERROR, e.getMessage());
                syncManager.unregister(
                    WearEventCode.WEAR_STREAM_BACKEND_BRIDGER_REFRESH_AFTER_FAILURE_TO_REMOVE_DISMISSED_ITEM);
                ((NotificationBridger) ambientController.a).requestFullSync();
              }
            }
          }
        }
        // The third pass records the remote id now carried by each modified item, so later
        // removals and posts for it resolve to the same local id.
        RemoteItemIdMapper remoteItemIdMapper = this.remoteItemIdMapper;
        for (StreamItem streamItem : (Iterable<StreamItem>) event
            .getModifiedItems(StreamChangeEvent.IncludeSuppressed.EXCLUDE_SUPPRESSED).values()) {
          RemoteStreamItemId remoteId =
              streamItem.getData().getRemoteStreamItemId();
          if (remoteId != null) {
            LogUtil.debugLoggableFormat("BridgerRecords",
                "  bridged item received updated item id %s", streamItem);
            ((ItemIdBiMap) remoteItemIdMapper.bridgedItems).putInternal(remoteId, streamItem.getId(), true);
          }
        }
      }
      event = (StreamChangeEvent) pendingChanges.poll();
    }
  }

  /**
   * Returns without posting when the data item cannot be read or is absent. Otherwise the item is
   * posted unless a bridge-tag filter suppresses it, and then the queued events are processed.
   * remoteStreamItemId selects the local id, while the id parsed from request drives images,
   * intents, the original package and the remote node.
   */
  final void postItem(String logInvocation, RemoteStreamItemId remoteStreamItemId, DataItemSnapshot request,
      boolean fullSync) {
    boolean dataItemExists;
    try {
      // getChecked turns any fetch failure into IOException, which the catch below treats the same
      // as an empty result.
      DataItemList dataItems = (DataItemList) Futures.getChecked(reader.fetchDataItemsForNode(
          request.uri.getAuthority(), request.uri.getPath()), IOException.class);
      dataItemExists = !dataItems.isEmpty();
    } catch (IOException e) {
      LogUtil.warnWithThrowable("WBridgedItemsController", e, "Failed to read data items");
      dataItemExists = false;
    }
    if (!dataItemExists) {
      LogUtil.info("WBridgedItemsController", "Not posting stream item as data item does not exist");
      return;
    }
    // On first sight of a remote id, a local id is made from the mapper's package name, the remote
    // id's wire-safe path as tag, id 0 and no notifKey. It is stored in bridgedItems so later
    // posts of the same remote id update the same local item.
    StreamItemIdAndRevision streamItemIdAndRevision =
        remoteItemIdMapper.getRevision(remoteStreamItemId);
    if (streamItemIdAndRevision == null) {
      RemoteItemIdMapper mapper = this.remoteItemIdMapper;
      StreamItemIdAndRevision$Builder revisionBuilder = StreamItemIdAndRevision.newBuilder();
      revisionBuilder.setPackageName((String) mapper.provider.value);
      revisionBuilder.setTag(remoteStreamItemId.toWireSafeUriPath());
      revisionBuilder.setId(0);
      revisionBuilder.setNotifKey(null);
      streamItemIdAndRevision = revisionBuilder.build();
      mapper.bridgedItems.put(remoteStreamItemId, streamItemIdAndRevision);
    }
    DataToStreamConverter converter = this.converter;
    RemoteStreamItemId parsedId =
        DataToStreamConverter.parseStreamItemId(request);
    // Every field below is read from this map. Keys checked with containsKey are set only when
    // present, so the builder's own defaults stay for missing ones.
    SimpleDataMap dataBundle = WearUtils.parseDataBundle(request.data);
    StreamItemData.Builder builder = StreamItemData.newBuilder();
    builder.setFullSync(fullSync);
    builder.setLocalPackageName(streamItemIdAndRevision.packageName);
    builder.setTag(streamItemIdAndRevision.tag);
    builder.setUser(android.os.Process.myUserHandle());
    builder.setLocal(false);
    builder.setStreamIdHashCode(streamItemIdAndRevision.toStreamItemId().hashCode());
    builder.setPriority(dataBundle.getInt("priority"));
    if (dataBundle.containsKey("is_emergency")) {
      builder.setEmergency(dataBundle.getBoolean("is_emergency"));
    }
    if (dataBundle.containsKey("notification_flags")) {
      builder.setFlags(dataBundle.getInt("notification_flags"));
    }
    if (dataBundle.containsKey("group")) {
      builder.setGroup(dataBundle.getString("group"));
    }
    if (dataBundle.containsKey("user_id")) {
      builder.setUserId(dataBundle.getInt("user_id"));
    }
    if (dataBundle.containsKey("group_alert_behavior")) {
      builder.setGroupAlertBehavior(dataBundle.getInt("group_alert_behavior"));
    }
    if (dataBundle.containsKey("is_work_profile")) {
      builder.setWorkProfile(dataBundle.getBoolean("is_work_profile"));
    }
    AssetMap assetIds = request.assets;
    // Each displayed text goes through pickText with an html key and a raw key; the ticker is the
    // only text read from html alone.
    CharSequence title =
        DataToStreamConverter.pickText(dataBundle.getString("title_html"), dataBundle.getString("title_raw"));
    CharSequence tickerText =
        CompanionUtil.stripColorSpans(CompanionUtil.fromHtmlTrimmed(dataBundle.getString("ticker_html")));
    builder.setTitle(title);
    builder.setTickerText(tickerText);
    builder.setSummaryText(DataToStreamConverter.pickText(
        dataBundle.getString("summary_html"), dataBundle.getString("summary_raw")));
    builder.setBigTitle(DataToStreamConverter.pickText(
        dataBundle.getString("big_title_html"), dataBundle.getString("big_title_raw")));
    builder.setSubText(DataToStreamConverter.pickText(
        dataBundle.getString("sub_text_html"), dataBundle.getString("sub_text_raw")));
    builder.setWhen(dataBundle.getLong("when"));
    builder.setShowWhen(dataBundle.getBoolean("show_when"));
    builder.setShowChronometer(dataBundle.getBoolean("uses_chronometer"));
    builder.setChronometerCountDown(dataBundle.getBoolean("chronometer_count_down"));
    builder.setContentText(DataToStreamConverter.pickText(
        dataBundle.getString("text_html"), dataBundle.getString("text_raw")));
    builder.setBigText(DataToStreamConverter.pickText(
        dataBundle.getString("big_text_html"), dataBundle.getString("big_text_raw")));
    // Supplemental data is fetched as bytes, parsed as a MetadataMessage and copied into a Bundle
    // of byte arrays. A fetch, parse or initialization failure is logged and leaves supplemental
    // data unset without stopping the post.
    HomeHelper supplementalDataAsset =
        DataToStreamConverter.lookupIcon(assetIds, dataBundle.getAssetReference("supplemental_data"));
    if (supplementalDataAsset != null) {
      try {
        byte[] rawData = (byte[]) Futures.getChecked(supplementalDataAsset.getFirstResult(), ExecutionException.class);
        ProtoMessage parsed = ProtoMessage.parseFrom(
            MetadataMessage.DEFAULT_INSTANCE, rawData, 0, rawData.length, ProtoExtensionRegistry.getEmpty());
        if (parsed != null) {
          // 1 means initialized, 0 means not; any other value is checked now and remembered.
          byte initializedState = (Byte) parsed.dynamicMethod(1, null);
          if (initializedState != 1) {
            boolean initialized = false;
            if (initializedState != 0) {
              initialized = ProtoSchemas.INSTANCE.schemaFor(parsed).isInitialized(parsed);
              parsed.dynamicMethod(2, initialized ? parsed : null);
            }
            // Raised as IOException so the catch below handles an uninitialized message the same
            // way as a parse error.
            if (!initialized) {
              throw new ProtoUninitializedException().asIoException();
            }
          }
        }
        // Each metadata entry keeps its key and becomes a byte array in the Bundle, so consumers
        // read it back with getByteArray.
        Map metadata = Collections.unmodifiableMap(((MetadataMessage) parsed).metadata);
        Bundle unwrappedBundle = new Bundle();
        for (Map.Entry entry : (Set<Map.Entry>) metadata.entrySet()) {
          unwrappedBundle.putByteArray(
              (String) entry.getKey(), ((ProtoBytes) entry.getValue()).toByteArray());
        }
        builder.setSupplementalData(unwrappedBundle);
      } catch (IOException | ExecutionException e) {
        LogUtil.errorWithThrowable("DataToStreamConverter", e, "Failed to retrieve supplementalDataAsset.");
      }
    }
    HomeHelper iconAsset =
        DataToStreamConverter.lookupIcon(assetIds, dataBundle.getAssetReference("icon"));
    HomeHelper largeIconAsset =
        DataToStreamConverter.lookupIcon(assetIds, dataBundle.getAssetReference("large_icon"));
    HomeHelper bigPictureAsset =
        DataToStreamConverter.lookupIcon(assetIds, dataBundle.getAssetReference("big_picture"));
    HomeHelper appIconAsset =
        DataToStreamConverter.lookupIcon(assetIds, dataBundle.getAssetReference("app_icon"));
    // Only supplemental asset keys whose reference resolves to an asset are kept; unresolved ones
    // are dropped silently.
    Map supplementalAssets = new ArrayMap();
    SimpleDataMap supplementalAssetsBundle = dataBundle.getDataMap("supplemental_assets");
    if (supplementalAssetsBundle != null) {
      for (String assetKey : (Set<String>) supplementalAssetsBundle.keySet()) {
        HomeHelper result = DataToStreamConverter.lookupIcon(assetIds, supplementalAssetsBundle.getAssetReference(assetKey));
        if (result != null) {
          supplementalAssets.put(assetKey, result);
        }
      }
    }
    builder.setImageProvider(new WrapperStreamItemImageLoader(
        ((Context) converter.context).getResources(), parsedId, bigPictureAsset, largeIconAsset, iconAsset,
        appIconAsset, Integer.valueOf(dataBundle.getInt("appIconDominantColor")), supplementalAssets,
        (SyncManager) converter.metrics));
    // -1 is stored when the item has no content action index.
    builder.setContentActionIndex(dataBundle.getInt("content_action_index", -1));
    if (dataBundle.containsKey("content_launches_activity")) {
      builder.setDoesContentIntentLaunchActivity(
          dataBundle.getBoolean("content_launches_activity"));
    }
    builder.setStartScrollBottom(dataBundle.getBoolean("start_scroll_bottom"));
    // An absent or empty inbox_lines array leaves text lines unset; each line is parsed from HTML
    // and stripped of color spans.
    String[] textLines = dataBundle.getStringArray("inbox_lines");
    if (textLines != null) {
      int textLineCount = textLines.length;
      if (textLineCount > 0) {
        CharSequence[] charSequences = new CharSequence[textLineCount];
        for (int indexI = 0; indexI < textLines.length; indexI++) {
          charSequences[indexI] = CompanionUtil.stripColorSpans(
              CompanionUtil.fromHtmlTrimmed(textLines[indexI]));
        }
        builder.setTextLines(charSequences);
      }
    }
    // Phone actions and wearable actions are converted separately, with the wearable flag false
    // and then true. Indices restart at 0 for each list, so index 0 can refer to either kind.
    ArrayList actionBundles = dataBundle.getDataMapArrayList("actions");
    if (actionBundles != null) {
      int actionCount = actionBundles.size();
      for (int indexI2 = 0; indexI2 < actionCount; indexI2++) {
        converter.populateActions(builder, parsedId, indexI2, false,
            (SimpleDataMap) actionBundles.get(indexI2), assetIds);
      }
    }
    ArrayList wearableActionBundles = dataBundle.getDataMapArrayList("wearable_actions");
    if (wearableActionBundles != null) {
      int wearableActionCount = wearableActionBundles.size();
      for (int indexI3 = 0; indexI3 < wearableActionCount; indexI3++) {
        converter.populateActions(builder, parsedId, indexI3, true,
            (SimpleDataMap) wearableActionBundles.get(indexI3), assetIds);
      }
    }
    // A content intent is built only when has_content_intent is true and content_intent_id is
    // non-empty. The data URI uses the bridger scheme with the item path plus the intent id, for
    // example "x/7" for path "x" and id "7". Because Intent data takes part in PendingIntent
    // matching, each item and intent id gets its own PendingIntent.
    if (dataBundle.getBoolean("has_content_intent")) {
      String bridgedContentIntentId = dataBundle.getString("content_intent_id");
      if (TextUtils.isEmpty(bridgedContentIntentId)) {
        LogUtil.debug("DataToStreamConverter",
            "Remote stream item has content intent, but intent id is missing, so skip.");
      } else {
        builder.setBridgedContentIntentId(bridgedContentIntentId);
        Intent bridgedContentIntent = new Intent(
            "com.google.android.clockwork.stream.NotificationBridgerService.NOTIFICATION_ACTION");
        bridgedContentIntent.putExtra("com.google.android.wearable.stream.REMOTE_STREAM_ITEM_ID", parsedId.toBundle());
        bridgedContentIntent.putExtra("intent_id", bridgedContentIntentId);
        bridgedContentIntent.putExtra("is_bridged_content_intent", true);
        bridgedContentIntent.setData(Uri.fromParts("bridger", parsedId.toWireSafeUriPath() + "/" + bridgedContentIntentId, null));
        bridgedContentIntent.setClassName((Context) converter.context,
            "com.google.android.clockwork.home.stream.bridger.service.NotificationBridgerService");
        builder.setBridgedContentIntent(
            PendingIntentFactory.getService((Context) converter.context, bridgedContentIntent, 335544320));
      }
    }
    CharSequence displayName =
        DataToStreamConverter.pickText(dataBundle.getString("display_name"), dataBundle.getString("display_name_raw"));
    if (displayName != null) {
      builder.setDisplayName(displayName);
    }
    CharSequence conversationTitle =
        DataToStreamConverter.pickText(dataBundle.getString("conversation_title"),
            dataBundle.getString("conversation_title_raw"));
    if (conversationTitle != null) {
      builder.setConversationTitle(conversationTitle);
    }
    // Collects avatar and message images by URI; it is filled while the device user and the
    // messages are built, then attached to the builder.
    AssetMessageImageProvider assetMessageImageProvider =
        new AssetMessageImageProvider((SyncManager) converter.metrics);
    // The device user always becomes the message-style user, even when both the key and the
    // display name are null.
    String deviceUserKey = DataToStreamConverter.pickKey(dataBundle.getString("device_user_key"), displayName);
    MessagePersonBuilder deviceUserBuilder = new MessagePersonBuilder();
    deviceUserBuilder.key = deviceUserKey;
    deviceUserBuilder.name = displayName;
    MessagePerson build = deviceUserBuilder.build();
    builder.setMessageStyleUser(build);
    HomeHelper deviceUserAvatarAsset =
        DataToStreamConverter.lookupIcon(assetIds, dataBundle.getAssetReference("device_user_avatar"));
    if (deviceUserAvatarAsset != null) {
      assetMessageImageProvider.putImage(AssetMessageImageProvider.personImageUri(build), deviceUserAvatarAsset);
    }
    // Null message maps are skipped. Message data is set only when both data and MIME type keys
    // exist, and a message image is stored under the message's dataUri.
    List vectorMessages = dataBundle.getDataMapArrayList("messages");
    List messages = new ArrayList();
    if (vectorMessages != null) {
      for (SimpleDataMap result : (List<SimpleDataMap>) vectorMessages) {
        if (result == null) {
          continue;
        }
        CharSequence messageText = DataToStreamConverter.pickText(
            result.getString("message_text"), result.getString("message_text_raw"));
        CharSequence username = DataToStreamConverter.pickText(
            result.getString("message_sender"), result.getString("message_sender_raw"));
        String remoteId = DataToStreamConverter.pickKey(result.getString("message_sender_key"), username);
        MessagePersonBuilder senderBuilder = new MessagePersonBuilder();
        senderBuilder.key = remoteId;
        senderBuilder.name = username;
        MessagePerson senderPerson = senderBuilder.build();
        if (result.containsKey("sender_avatar")) {
          HomeHelper senderAvatarAsset =
              DataToStreamConverter.lookupIcon(assetIds, result.getAssetReference("sender_avatar"));
          assetMessageImageProvider.putImage(AssetMessageImageProvider.personImageUri(senderPerson), senderAvatarAsset);
        }
        long timestamp = result.getLong("message_timestamp");
        ConversationMessage messagePersonMessageItem = new ConversationMessage(messageText, timestamp, senderPerson);
        if (result.containsKey("message_data") && result.containsKey("message_data_mime_type")) {
          messagePersonMessageItem.setData(
              result.getString("message_data_mime_type"), Uri.parse(result.getString("message_data")));
        }
        if (result.containsKey("message_image")) {
          HomeHelper messageImageAsset =
              DataToStreamConverter.lookupIcon(assetIds, result.getAssetReference("message_image"));
          if (messageImageAsset != null) {
            assetMessageImageProvider.putImage(messagePersonMessageItem.dataUri,
                messageImageAsset);
          }
        }
        messages.add(messagePersonMessageItem);
      }
    }
    // Messages are still set when there is no display name; that case is only reported as a
    // diagnostic event.
    if (!messages.isEmpty()) {
      if (displayName == null) {
        SyncManager.getInstance((Context) converter.context).register(
            DiagnosticEvent.DATA_MAP_TO_STREAM_ITEM_MESSAGES_BUT_NO_DISPLAY_NAME);
      }
      builder.setMessages(messages);
    }
    builder.setMessageImageProvider(assetMessageImageProvider);
    builder.setLocalOnly(true);
    int defaultsInt = dataBundle.getInt("defaults");
    // A vibrate value of the wrong type is logged by typeWarning and treated as absent, not
    // thrown.
    Object vibrateValue = dataBundle.get("vibrate");
    long[] vibrationPattern;
    if (vibrateValue == null) {
      vibrationPattern = null;
    } else {
      try {
        vibrationPattern = (long[]) vibrateValue;
      } catch (ClassCastException e) {
        SimpleDataMap.typeWarning("vibrate", vibrateValue, "long[]", e);
        vibrationPattern = null;
      }
    }
    // Bit 2 of defaults wins and uses the default pattern. Otherwise an explicit pattern is used.
    // Otherwise bit 1 uses the default pattern. has_sound then replaces the pattern with the
    // explicit one or the default. Example: defaults 1, no vibrate and no has_sound gives the
    // default pattern, interruptive true, shouldVibrate false and hasSound true.
    if ((defaultsInt & 2) != 0) {
      builder.setVibrationPattern(CwChannels.DEFAULT_VIBRATION_PATTERN);
      builder.setInterruptive(true);
    } else if (vibrationPattern != null) {
      builder.setVibrationPattern(vibrationPattern);
      builder.setInterruptive(true);
    } else if ((defaultsInt & 1) != 0) {
      builder.setVibrationPattern(CwChannels.DEFAULT_VIBRATION_PATTERN);
      builder.setInterruptive(true);
    }
    if (dataBundle.getBoolean("has_sound")) {
      builder.setVibrationPattern(
          vibrationPattern != null ? vibrationPattern : CwChannels.DEFAULT_VIBRATION_PATTERN);
      builder.setInterruptive(true);
    }
    // shouldVibrate depends only on bit 2 or an explicit pattern; the sound bit and has_sound set
    // a pattern but do not set shouldVibrate.
    boolean vibrate = (defaultsInt & 2) != 0;
    builder.setShouldVibrate(vibrate || vibrationPattern != null);
    builder.setHasSound(((defaultsInt & 1) != 0) || dataBundle.getBoolean("has_sound"));
    int color = dataBundle.getInt("color");
    // A color of 0 is treated as no color and leaves the builder's value unset.
    if (color != 0) {
      builder.setColor(color);
    }
    if (dataBundle.getBoolean("only_alert_once")) {
      builder.setOnlyAlertOnce(true);
    }
    if (dataBundle.containsKey("post_time_millis")) {
      builder.setOriginalPostTime(dataBundle.getLong("post_time_millis"));
    }
    // The post time is taken from the converter's clock when the item is built; the sender's time
    // is kept separately as the original post time when given.
    builder.setPostTime(((WallClock) converter.iconProvider).getCreatedAt());
    String packageName = parsedId.itemId.packageName;
    builder.setOriginalPackageName(packageName);
    // The group key is joined with the package name using ":", so equal keys from different apps
    // form different groups. is_group_summary is read only when a group key exists.
    String key = dataBundle.getString("group_key");
    if (key != null) {
      builder.setGroupKey(TimerEvent.concatSuffix(key, packageName, ":"));
      builder.setHasGroupSummary(dataBundle.getBoolean("is_group_summary"));
    }
    String sortKey = dataBundle.getString("sort_key");
    if (sortKey != null) {
      builder.setSortKey(sortKey);
    }
    String[] people = dataBundle.getStringArray("people");
    if (people != null) {
      builder.setPeople(people);
    }
    builder.setCategory(dataBundle.getString("category"));
    // -1 marks an item with no progress value; a present key uses getFloat with 0 as fallback.
    builder.setProgress(
        dataBundle.containsKey("progress") ? dataBundle.getFloat("progress", 0.0f) : -1.0f);
    builder.setIsIndeterminateProgress(dataBundle.getBoolean("progressIndeterminate"));
    builder.setBridgeTag(dataBundle.getString("bridge_tag"));
    builder.setRemoteNodeId(parsedId.creatorNodeId);
    builder.setRemoteStreamItemId(parsedId);
    builder.setAppName(dataBundle.getString("app_name"));
    String tag = streamItemIdAndRevision.tag;
    // Bit 1 marks an app that handles missed calls and bit 2 the default SMS app. Example:
    // phone_flags 3 sets both, and 2 sets only the default SMS flag.
    int phoneFlags = dataBundle.getInt("phone_flags", 0);
    int flagDefaultSms = (phoneFlags & 2);
    boolean missedCall = (1 == (phoneFlags & 1));
    // Most filtering fields are fixed to false or null for bridged items. The tag comes from the
    // local id, and the group key is the raw key, not the package-joined one set above.
    FilteringData.Builder filteringBuilder = FilteringData.newBuilder();
    filteringBuilder.setOriginalPackageName(packageName);
    filteringBuilder.setIsMediaStyle(false);
    filteringBuilder.setTag(tag);
    filteringBuilder.setChannelId(null);
    filteringBuilder.setIsEmptyNotification(false);
    filteringBuilder.setIsClockworkForegroundService(false);
    filteringBuilder.setIsFrameworksForegroundNotification(false);
    filteringBuilder.setIsLegacyGmailUndoNotification(false);
    filteringBuilder.setHasInvalidWearableExtender(false);
    filteringBuilder.setIsFromAppHandlingMissedCallNotification(missedCall);
    boolean defaultSmsApp = flagDefaultSms != 0;
    filteringBuilder.setIsFromDefaultSmsApp(defaultSmsApp);
    filteringBuilder.setIsEmptySettingsNotification(false);
    filteringBuilder.setDismissalId(null);
    filteringBuilder.setGroupKey(key);
    filteringBuilder.setIsOngoingActivityStyle(false);
    builder.setFilteringData(filteringBuilder.build());
    builder.setMatchesInterruptionFilter(true);
    builder.setGroupConversation(dataBundle.getBoolean("is_group_conversation"));
    StreamItemData data =
        builder.build();
    StreamItem fromBridger =
        new StreamItem(streamItemIdAndRevision, data);
    StreamItem streamItem = fromBridger;
    // The receive event is logged for every item that gets this far; the post event below is
    // logged only when the filter does not suppress it.
    syncManager.updateEntry(WearEventCode.WEAR_STREAM_BACKEND_REMOTE_NOTIF_RECEIVE, buildEnvelope(streamItem));
    // The bridge-tag filter applies below SDK 30, or to items that are not from a work profile;
    // from SDK 30, work-profile items always pass.
    if (Build.VERSION.SDK_INT < 30 || !streamItem.getData().isWorkProfile()) {
      AlertingRegulator alertingRegulator = this.alertingRegulator;
      String originalPackageName = streamItem.getData().getOriginalPackageName();
      String bridgeTag = streamItem.getData().getBridgeTag();
      BridgeTagFilterStore filters = (BridgeTagFilterStore) alertingRegulator.tagFilters;
      boolean suppressed = false;
      synchronized (filters.lock) {
        // A package with no filter mode is never suppressed. Mode false with tags {"a"} and bridge
        // tag "b" suppresses the item. With no tag set, mode true suppresses nothing and mode
        // false suppresses everything.
        if (filters.filterModes.containsKey(originalPackageName)) {
          Set tags = ImmutableSet.of();
          if (filters.tagsByPackage.containsKey(originalPackageName)) {
            tags = (Set) filters.tagsByPackage.get(originalPackageName);
          }
          // Mode false: the listed tags are allowed; mode true: the listed tags are blocked.
          if (!(Boolean) filters.filterModes.get(originalPackageName)) {
            suppressed = !tags.contains(bridgeTag);
          } else {
            suppressed = tags.contains(bridgeTag);
          }
        }
      }
      // A suppressed item is neither posted nor followed by event processing; queued events wait
      // for a later call.
      if (suppressed) {
        return;
      }
    }
    syncManager.updateEntry(WearEventCode.WEAR_STREAM_BACKEND_REMOTE_NOTIF_POST, buildEnvelope(streamItem));
    LogUtil.info("WBridgedItemsController", "Displaying bridged notification "
        + streamItem.getData().getRemoteStreamItemId() + " as " + streamItemIdAndRevision.toString());
    LogUtil.debugFormat("WBridgedItemsController", "Posting new remote notification: %s", streamItem.toString());
    MigrationStreamManager migrationStreamManager = this.migrationStreamManager;
    Preconditions.checkNotNull(migrationStreamManager);
    // The local id number and notifKey from the id mapping are passed along, so reposting the same
    // remote id targets the same local item.
    migrationStreamManager.post(streamItem.getData(), streamItemIdAndRevision.id, streamItemIdAndRevision.notifKey);
    // Runs after the post so that change events caused by it or queued earlier are handled under
    // the same logInvocation.
    processEvents(logInvocation);
  }

  /**
   * The delete is asynchronous; DeleteDismissalRequestCallback handles the result on executor, and
   * no failure reaches the caller.
   */
  final void deleteDismissal(String dataPath) {
    DataItemService dataItemService = this.dataItemService;
    ResultFuture future = dataItemService.deleteDataItems(CallRequest.builder().setUri(dataPath));
    future.addListener(new DeleteDismissalRequestCallback(future), executor);
  }

  /**
   * From now on each queued event is dropped in processEvents until something sets the flag back
   * to false.
   */
  public final void markFullSyncPending() {
    fullSyncPending = true;
  }

  /**
   * True only on SDK 30 or later with the enabled provider returning true; otherwise processEvents
   * deletes the remote data item directly instead of writing a dismissal request.
   */
  public final boolean isDismissalSupported() {
    return Build.VERSION.SDK_INT >= 30 && (Boolean) enabledProvider.get();
  }
}
