/*
 * Connects the local notification stream to the Wearable Data API for a BridgedItemsController.
 * Local items are turned into urgent data items and written with blocking putDataItem calls.
 * Incoming data items are rebuilt into StreamItems and posted to the StreamManager, unless
 * bridging is turned off for their package and bridge tag. Each cancel, dismiss or post on the
 * stream is followed by flushStreamChanges on mItemsController, so that field must be set before
 * those calls. Failed writes and deletes are logged and audited, and some of them ask the bridger
 * for a full sync.
 */
package com.google.android.clockwork.stream.bridger;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.android.apps.wearable.mutedapps.NotificationTimeTracker;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.stream.FilteringData;
import com.google.android.clockwork.common.stream.RemoteStreamItemId;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemData;
import com.google.android.clockwork.common.stream.StreamItemDataImpl$Builder;
import com.google.android.clockwork.common.stream.StreamItemGroupId;
import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.common.stream.StreamItemPageImpl;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.clockwork.stream.StreamAuditor;
import com.google.android.clockwork.stream.StreamManager;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.PutDataMapRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Delegate of the {@link BridgedItemsController} used by the {@link NotificationBridger}.
 */
public final class NotificationBridgerItemsDelegate implements BridgedItemsController$Delegate {

  public final NotificationBridger mBridger;
  public final Context mContext;
  public final StreamManager mStreamManager;

  public final GoogleApiClient mClient;
  public final DataApi mDataApi;

  public final DataMapToStreamItemConverter mConverter;
  public final NotificationBridgerItemsDelegate$StreamItemFlagger mFlagger;
  /**
   * May be null; when it is, the post-time update after a successful publish is skipped.
   */
  public NotificationTimeTracker mNotificationTimeTracker;
  public final BridgeModeReader mBridgeModeReader;

  /**
   * Passed to both converters, so action intents in published or received items can be resolved by
   * id later.
   */
  public final NotificationPendingIntentCache mPendingIntentCache;

  /**
   * Not set by the constructor; it must be assigned before any method that flushes stream changes,
   * or those calls throw a NullPointerException.
   */
  public BridgedItemsController mItemsController;

  public final StreamAuditor mStreamAuditor;
  public final CwEventLogger mCwEventLogger;

  public NotificationBridgerItemsDelegate(
      Context context,
      NotificationBridger bridger,
      StreamManager streamManager,
      GoogleApiClient client,
      DataApi dataApi,
      DataMapToStreamItemConverter streamItemConverter,
      NotificationBridgerItemsDelegate$StreamItemFlagger flagger,
      NotificationTimeTracker notificationTimeTracker,
      BridgeModeReader bridgeModeReader,
      NotificationPendingIntentCache pendingIntentCache,
      StreamAuditor streamAuditor,
      CwEventLogger cwEventLogger) {
    mContext = context;
    mBridger = bridger;
    mStreamManager = streamManager;
    mClient = client;
    mDataApi = dataApi;
    mConverter = streamItemConverter;
    mFlagger = flagger;
    mNotificationTimeTracker = notificationTimeTracker;
    mBridgeModeReader = bridgeModeReader;
    mPendingIntentCache = pendingIntentCache;
    mStreamAuditor = streamAuditor;
    mCwEventLogger = cwEventLogger;
  }

  @Override
  public final boolean shouldBridgeItem(StreamItem streamItem) {
    // Status 0 means bridgeable. Any other value is a reason code, which bridgeableStatusToString
    // renders for the debug log.
    int status = mBridger.getStreamItemBridgeableStatus(streamItem);
    if (status != 0) {
      if (Log.isLoggable("NotificationBridger", Log.DEBUG)) {
        String itemId = String.valueOf(streamItem.mId);
        Log.d("NotificationBridger",
            itemId.length() != 0
                ? "  item " + itemId + " is unbridgeable: " + NotificationBridger.bridgeableStatusToString(status)
                : new StringBuilder("  item ").append(itemId).append(" is unbridgeable: ")
                    .append(NotificationBridger.bridgeableStatusToString(status))
                    .toString());
      }
    }
    return status == 0;
  }

  @Override
  public final boolean isDisplayableStreamItem(Node node, RemoteStreamItemId remoteStreamItemId) {
    return mBridger.isDisplayableStreamItem(node, remoteStreamItemId);
  }

  @Override
  public final List getStreamItems() {
    return mStreamManager.getItems$51D2IJ3AC5R62BRLEHKMOBQCD5PN8EO_0();
  }

  @Override
  public final StreamItem getStreamItem(StreamItemId localId) {
    return mStreamManager.getItemById(localId);
  }

  @Override
  public final void removeBridgedRemoteItemFromStream(Node node, StreamItemId localId) {
    if (Log.isLoggable("NotificationBridger", Log.DEBUG)) {
      String valueOf = String.valueOf(localId);
      Log.d("NotificationBridger", valueOf.length() != 0 ? "  cancelling bridged notification " + valueOf
              : new StringBuilder("  cancelling bridged notification ").append(valueOf).toString());
    }

    // Cancelling locally and then flushing lets the controller pass the removal on to the node in
    // the same call.
    mCwEventLogger.incrementCounter(Counter.WEAR_STREAM_BACKEND_REMOTE_NOTIF_REMOVE);
    mStreamManager.cancel(localId);

    mItemsController.flushStreamChanges(node);
  }

  @Override
  public final void removeOrphanedRemoteItemFromStream(Node node, StreamItemId localId) {
    // Does the same cancel and flush as the bridged case, but logs nothing and increments no
    // counter.
    mStreamManager.cancel(localId);
    mItemsController.flushStreamChanges(node);
  }

  @Override
  public final void dismissLocalStreamItem(Node node, StreamItemId localId) {
    if (Log.isLoggable("NotificationBridger", Log.DEBUG)) {
      String valueOf = String.valueOf(localId);
      Log.d("NotificationBridger", "  dismissing local notification " + valueOf);
    }
    mCwEventLogger.incrementCounter(Counter.COMPANION_STREAM_BACKEND_LOCAL_NOTIF_REMOVE);
    // Dismisses rather than cancels, and counts it under the companion-side counter instead of the
    // wear-side one.
    mStreamManager.dismissStreamItem(localId);
    mItemsController.flushStreamChanges(node);
  }

  @Override
  public final boolean updateDataItemForStreamItem(
      Node node, StreamItem streamItem, boolean cancelledItem) {
    // The flags are computed first so the converter can embed them in the data map for this node's
    // path.
    int flags = mFlagger.getStreamItemFlags(streamItem);
    PutDataMapRequest dataMapRequest = StreamItemToDataMapConverter.buildDataMapRequest(
        mContext, streamItem, node.getId(), mPendingIntentCache, flags);
    mStreamAuditor.maybeLogNotifEvent("BRIDGER_PUBLISH_DATA_ITEM", streamItem);
    // Urgent requests are synced to connected nodes right away instead of being batched.
    dataMapRequest.setUrgent();

    // Blocks until the Data API returns the write result.
    DataApi.DataItemResult result =
        (DataApi.DataItemResult) WearableHost.await(mDataApi.putDataItem(mClient, dataMapRequest.asPutDataRequest()));
    if (result.getStatus().isSuccess()) {
      if (Log.isLoggable("NotificationBridger", Log.DEBUG)) {
        String uriPath = String.valueOf(dataMapRequest.getUri().getPath());
        Log.d("NotificationBridger", uriPath.length() != 0 ? "  published dataItem " + uriPath
                : new String("  published dataItem "));
      }

      // The time is recorded only after a successful write, keyed by the original package and that
      // item's post time.
      if (mNotificationTimeTracker != null) {
        mNotificationTimeTracker.updateLastNotificationTime(
            streamItem.data.getOriginalPackageName(),
            streamItem.data.getPostTime());
      }
      return true;
    }
    String valueOf = String.valueOf(result.getStatus());
    Log.w("NotificationBridger",
        new StringBuilder(valueOf.length() + 24).append("Error setting dataItem: ").append(valueOf).toString());
    mStreamAuditor.maybeLogEvent("BRIDGER_ERROR", result.getStatus().getStatusMessage());
    // Only a failed write of a cancelled item triggers a full sync; for any other failed write the
    // caller just gets false.
    if (cancelledItem) {
      mBridger.requestFullSync();
    }
    return false;
  }

  @Override
  public final void getDataItems(BridgedItemsController$DataItemBufferConsumer bufferConsumer) {
    // Filter type 1 is the Data API prefix filter, so this fetches every data item whose URI
    // starts with DATA_ITEM_URI_PREFIX.
    DataItemBuffer dataItemBuffer = (DataItemBuffer) WearableHost.await(
        mDataApi.getDataItems(mClient, BridgerConstants.DATA_ITEM_URI_PREFIX, 1));

    try {
      if (!dataItemBuffer.getStatus().isSuccess()) {
        String str = String.valueOf(dataItemBuffer.getStatus());
        Log.w(
            "NotificationBridger", new StringBuilder(str.length() + 25).append("error getting dataItems: ").append(str).toString());
        mStreamAuditor.maybeLogEvent("BRIDGER_ERROR", dataItemBuffer.getStatus().getStatusMessage());
        // On failure the consumer gets null instead of the buffer, so every consumer must handle
        // null.
        bufferConsumer.accept(null);
      } else {
        bufferConsumer.accept(dataItemBuffer);
      }
    } finally {
      // The buffer is released as soon as accept returns, so a consumer must not keep the buffer
      // or its items after that.
      dataItemBuffer.release();
    }
  }

  @Override
  public final boolean dataItemExists(Uri uri) {
    DataApi.DataItemResult result = (DataApi.DataItemResult) WearableHost.await(mDataApi.getDataItem(mClient, uri));
    // A failed lookup counts as "does not exist", the same as a successful call that finds no
    // item.
    return result.getStatus().isSuccess() && result.getDataItem() != null;
  }

  @Override
  public final boolean deleteOrphanedLocalDataItems(Set dataPaths) {
    // Paths are deleted one at a time. The first failure returns false and leaves the remaining
    // paths untouched. An empty set returns true.
    Iterator it = (Iterator) dataPaths.iterator();
    while (it.hasNext()) {
      String path = (String) it.next();
      StreamAuditor streamAuditor = mStreamAuditor;
      String valueOf = String.valueOf(path);
      streamAuditor.maybeLogEvent("BRIDGER_DELETE_DATA_ITEM",
          valueOf.length() != 0 ? "dataItemPath=" + valueOf : new String("dataItemPath="));
      DataApi.DeleteDataItemsResult result =
          (DataApi.DeleteDataItemsResult) WearableHost.await(mDataApi.deleteDataItems(mClient, WearableHostUtil.pathToWearUri(path)));
      if (!result.getStatus().isSuccess()) {
        String str = String.valueOf(result.getStatus());
        Log.w("NotificationBridger", new StringBuilder(str.length() + 25)
            .append("Error deleting dataItem: ")
            .append(str)
            .toString());
        mStreamAuditor.maybeLogEvent("BRIDGER_ERROR", result.getStatus().getStatusMessage());
        return false;
      }
    }
    return true;
  }

  @Override
  public final void deleteDataItemForLocalNonBridgeableItem$51666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFETIM2SJ1C9M6ABQEDTI6AEQCCDNMQBR7DTNMER355TGMSP3IDTKM8BR3DHNM6QRNDTP6MBR3DTMMQRRE5TPN8SJ5C5MIUKRKE9IM2RA9EHIMQEQQ55B0____0(
      Node node, StreamItem streamItem) {
    if (Log.isLoggable("NotificationBridger", Log.DEBUG)) {
      String valueOf = String.valueOf(streamItem.mId);
      Log.d("NotificationBridger", new StringBuilder(valueOf.length() + 60)
          .append("  ensuring data item removed for non bridgeable stream item ")
          .append(valueOf)
          .toString());
    }
    // The path is built from the item and this node's id, the same inputs buildDataMapRequest
    // receives when publishing.
    String path = StreamItemToDataMapConverter.dataItemPathForStreamItem(streamItem, node.getId());
    mStreamAuditor.maybeLogNotifEvent("BRIDGER_DELETE_DATA_ITEM", streamItem);
    DataApi.DeleteDataItemsResult result =
        (DataApi.DeleteDataItemsResult) WearableHost.await(mDataApi.deleteDataItems(mClient, WearableHostUtil.pathToWearUri(path)));

    if (!result.getStatus().isSuccess()) {
      String str = String.valueOf(result.getStatus());
      Log.d("NotificationBridger",
          new StringBuilder(str.length() + 27).append("unable to delete dataItem: ").append(str).toString());
      mStreamAuditor.maybeLogEvent("BRIDGER_ERROR", result.getStatus().getStatusMessage());
      // Any failed delete here forces a full sync. The failure is logged only at debug level,
      // unlike the warnings in the other delete methods.
      mBridger.requestFullSync();
    }
  }

  @Override
  public final void deleteDataItemForDismissedStreamItem$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FADQ74PB1DL4N8PBD95I3MJ3AC5R62BRCC5N6EBQJEHP6IRJ77DD2ILG_0(
      StreamItemId localId, String dataItemPath) {
    // The caller supplies the data item path, so no stream item is needed here.
    mStreamAuditor.maybeLogNotifEvent("BRIDGER_DELETE_DATA_ITEM", localId);
    DataApi.DeleteDataItemsResult result =
        (DataApi.DeleteDataItemsResult) WearableHost.await(mDataApi.deleteDataItems(mClient, WearableHostUtil.pathToWearUri(dataItemPath)));

    if (!result.getStatus().isSuccess()) {
      String str = String.valueOf(result.getStatus());
      Log.w("NotificationBridger",
          new StringBuilder(str.length() + 26).append("unable to delete dataItem:").append(str).toString());
      mStreamAuditor.maybeLogEvent("BRIDGER_ERROR", result.getStatus().getStatusMessage());
      // A failed delete of a dismissed item always forces a full sync.
      mBridger.requestFullSync();
    }
  }

  @Override
  public final void postBridgedStreamItemFromDataItem(Node node, StreamItemId localId, DataMapItem dataMapItem) {
    DataMapToStreamItemConverter streamItemConverter = mConverter;
    NotificationPendingIntentCache notificationPendingIntentCache = mPendingIntentCache;
    // The remote id is read from the data item's URI path; the two -1L values are handed to
    // parsePath as-is.
    RemoteStreamItemId remoteId = RemoteStreamItemId.parsePath(dataMapItem.mUri.getPath(), -1L, -1L);
    Bundle data = dataMapItem.getDataMap().toBundle();

    StreamItemDataImpl$Builder itemBuilder = new StreamItemDataImpl$Builder();
    itemBuilder.localPackageName = localId.packageName;
    itemBuilder.tag = localId.tag;
    // A missing "priority" key reads as 0.
    itemBuilder = itemBuilder.setPriority(data.getInt("priority"));

    itemBuilder.user = android.os.Process.myUserHandle();
    // Marks the item as coming from another node rather than from this device.
    itemBuilder.local = false;

    // The main page and the item-level fields are filled from the top-level bundle; the extra
    // pages are added further down.
    streamItemConverter.populateStreamItemPageBuilderFromBundle(itemBuilder.mMainPageBuilder, itemBuilder, data,
        remoteId, notificationPendingIntentCache);
    // This is set after the converter runs, so it overrides any localOnly value the converter
    // assigned.
    itemBuilder.localOnly = true;
    // In the usual Android notification defaults, bit 2 is vibrate and bit 1 is sound. A missing
    // "defaults" key reads as 0, which matches none of the branches below.
    int defaults = data.getInt("defaults");
    long[] vibrationPattern = data.getLongArray("vibrate");

    // Check VIBRATE
    if ((defaults & 2) != 0) {
      itemBuilder.vibrationPattern = StreamItemData.DEFAULT_VIBRATION_PATTERN;
      itemBuilder.interruptive = true;
    } else if (vibrationPattern != null) {
      itemBuilder.vibrationPattern = vibrationPattern;
      itemBuilder.interruptive = true;
    } else if ((defaults & 1) != 0) {
      itemBuilder.vibrationPattern = StreamItemData.DEFAULT_VIBRATION_PATTERN;
      itemBuilder.interruptive = true;
    }

    // A sound always makes the item interruptive and replaces the pattern chosen above. For
    // example, defaults=2 plus a vibrate array plus has_sound ends up with the array, not the
    // default.
    if (data.getBoolean("has_sound")) {
      if (vibrationPattern != null) {
        itemBuilder.vibrationPattern = vibrationPattern;
        itemBuilder.interruptive = true;
      } else {
        itemBuilder.vibrationPattern = StreamItemData.DEFAULT_VIBRATION_PATTERN;
        itemBuilder.interruptive = true;
      }
    }

    int color = data.getInt("color");
    // A color of 0, which is also what a missing key reads as, leaves the builder's color
    // unchanged.
    if (color != 0) {
      itemBuilder.color = data.getInt("color");
    }
    if (data.getBoolean("only_alert_once")) {
      itemBuilder.setOnlyAlertOnce$51D2IJ33DTMIUPRFDTJMOP9FC5N68SJFD5I2UORCDTHMMTRFE9LIUORFDLMMURHFEDQ74PB1DKNL6T3ICLGMQIBKCLMK8OBKC54MQS3C4H17AQBCCHIN4EO_0();
    }

    // The original post time is copied only when present, while postTime is always the local time
    // of receipt.
    if (data.containsKey("post_time")) {
      itemBuilder.originalPostTime = data.getLong("post_time");
    }
    itemBuilder.postTime = System.currentTimeMillis();


    ArrayList<Bundle> pages = data.getParcelableArrayList("pages");
    // Each extra page gets a fresh builder from the converter's stream client and is added in
    // bundle order.
    if (pages != null && pages.size() > 0) {
      int count = pages.size();
      for (int i = 0; i < count; i++) {
        Bundle page = (Bundle) pages.get(i);
        StreamItemPageImpl.Builder pageBuilder = streamItemConverter.mStreamClient.newStreamItemPageBuilder();
        streamItemConverter.populateStreamItemPageBuilderFromBundle(pageBuilder, itemBuilder, page, remoteId,
            notificationPendingIntentCache);
        itemBuilder.addPage(pageBuilder);
      }
    }

    // The original package comes from the remote id parsed from the URI, not from the bundle.
    String originalPackageName = remoteId.itemId.packageName;
    itemBuilder.originalPackageName = originalPackageName;

    String originalGroupKey = data.getString("group_key");
    if (originalGroupKey != null) {
      // Prefixing the group key keeps groups from different source apps apart under the same local
      // package; for example, package "a.b" with key "g" becomes group "a.b:g".
      String originalGroupKey2 = originalPackageName + ":" + originalGroupKey;
      itemBuilder.setGroupId(new StreamItemGroupId(localId.packageName, originalGroupKey2));
      // The summary flag is read only when a group key exists; without one the item is never a
      // summary.
      if (data.getBoolean("is_group_summary")) {
        itemBuilder.mMainPageBuilder.mGroupSummary = true;
        if (Log.isLoggable("DataToStreamConverter", Log.DEBUG)) {
          Log.d("DataToStreamConverter", "New item is a summary");
        }
      } else if (Log.isLoggable("DataToStreamConverter", Log.DEBUG)) {
        Log.d("DataToStreamConverter", "New item is not a summary");
      }
    } else if (Log.isLoggable("DataToStreamConverter", Log.DEBUG)) {
      Log.d("DataToStreamConverter", "New item is not a summary");
    }

    itemBuilder.setSortKey(data.getString("sort_key"));
    itemBuilder.setCategory(data.getString("category"));

    String[] people = data.getStringArray("people");
    itemBuilder.mMainPageBuilder.mPeople = people;

    itemBuilder.creatorNodeId = remoteId.creatorNodeId;
    itemBuilder.remoteStreamItemId = remoteId;
    itemBuilder.appName = data.getString("app_name");
    itemBuilder.mMainPageBuilder.mBridgeTag = data.getString("bridge_tag");

    String originalTag = localId.tag;
    // An item counts as a Gmail card only when the original package is Gmail and the bundle has
    // neither text_html nor title_html.
    boolean isGmailCardItem = "com.google.android.gm".equals(originalPackageName)
        && data.getString("text_html") == null
        && data.getString("title_html") == null;

    // A missing "phone_flags" key defaults to 0. Bits 1 and 2 are passed to FilteringData as two
    // separate booleans.
    int phoneFlags = data.getInt("phone_flags", 0);
    itemBuilder.filteringData = new FilteringData(originalPackageName, false, originalTag, false, false,
        isGmailCardItem, false, (phoneFlags & 1) != 0, (phoneFlags & 2) != 0, false);

    // Every bridged item is marked as matching the interruption filter.
    itemBuilder.matchesInterruptionFilter = true;

    StreamItem newItem = new StreamItem(localId, itemBuilder.build());
    String originalPackage = newItem.data.getOriginalPackageName();
    String bridgeTag = newItem.data.getBridgeTag();
    // This check uses the built item's data. When bridging is off, the method returns without
    // posting, counting or flushing.
    if (mBridgeModeReader.isBridgingDisabledForNotification(originalPackage, bridgeTag)) {
      return;
    }

    mCwEventLogger.incrementCounter(Counter.WEAR_STREAM_BACKEND_REMOTE_NOTIF_RECEIVE);
    // The item is posted under the local id's numeric id and notification key, so a later cancel
    // by localId affects this item.
    mStreamManager.post(newItem.data, localId.id, localId.notifKey);

    mItemsController.flushStreamChanges(node);

    if (Log.isLoggable("NotificationBridger", Log.DEBUG)) {
      // The remote id is parsed again here only so the log message can show it.
      String valueOf = String.valueOf(RemoteStreamItemId.parsePath(dataMapItem.mUri.getPath(), -1L, -1L));
      String valueOf2 = String.valueOf(localId);
      Log.d("NotificationBridger",
          new StringBuilder(valueOf.length() + 38 + valueOf2.length()).append("  displaying bridged notification ").append(valueOf).append(" as ").append(valueOf2).toString());
    }
  }
}
