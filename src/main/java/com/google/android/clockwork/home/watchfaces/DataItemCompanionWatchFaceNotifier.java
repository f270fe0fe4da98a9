package com.google.android.clockwork.home.watchfaces;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.clockwork.watchfaces.WatchFaceConstants;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.zzad;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.PutDataMapRequest;

import java.util.HashSet;
import java.util.Set;

import com.google.common.base.Preconditions;

import com.google.android.gms.wearable.Wearable;

/**
 * Notes the existence / availability of watch faces to the companion via data items.
 */
public final class DataItemCompanionWatchFaceNotifier implements CompanionWatchFaceNotifier {
  /**
   * Builds one instance lazily from a context through DataItemCompanionWatchFaceNotifier$1.
   */
  public static final LazyContextSupplier INSTANCE =
      new LazyContextSupplier(new DataItemCompanionWatchFaceNotifier$1(), "WatchFaceNotifier");

  private final GoogleApiClient client;
  private final SharedPreferences prefs;
  /**
   * Parsed lazily from the "promoted" preference. It is reloaded on every call while it is null or
   * empty.
   */
  private Set promoted;

  DataItemCompanionWatchFaceNotifier(final GoogleApiClient client,
      final SharedPreferences prefs) {
    this.client = (GoogleApiClient) Preconditions.checkNotNull(client);
    this.prefs = prefs;
  }

  @Override
  public void updateCurrentWatchFaceDataItem(ComponentName componentName) {
    if (Log.isLoggable("WatchFaceNotifier", Log.DEBUG)) {
      String valueOf = String.valueOf(componentName);
      Log.d("WatchFaceNotifier", new StringBuilder(
          valueOf.length() + 38).append("Updating current watch face DataItem: ").append(
          valueOf).toString());
    }

    // Always writes to the same path, so the item holds only the latest current watch face.
    final PutDataMapRequest putDataMapRequest =
        PutDataMapRequest.create(WearableHostUtil.pathWithFeature("watch_face_current", "/current"))
            .setUrgent();
    DataMap dataMap = putDataMapRequest.getDataMap();
    dataMap.putString("KEY_WATCH_FACE_PACKAGE", componentName.getPackageName());
    dataMap.putString("KEY_WATCH_FACE_ACTIVITY", componentName.getClassName());
    // Unlike the other writes here, the result is passed to consumeUnchecked instead of being
    // awaited.
    WearableHost.consumeUnchecked(Wearable.DataApi.putDataItem(this.client,
        putDataMapRequest.asPutDataRequest()));
  }

  @Override
  public void addVisibleWatchFace(WatchFaceInfo watchFaceInfo, String configActivityName,
      Drawable bitmap) {
    // An empty stored preference yields an empty set, so the preference is read and parsed again
    // on each call.
    if (this.promoted == null || this.promoted.isEmpty()) {
      // Holds space-separated flattened component names. Empty tokens from repeated spaces are
      // skipped.
      final String string = this.prefs.getString("promoted", "");
      final Set<ComponentName> set = new HashSet<ComponentName>();
      for (final String componentPair : string.split(" ")) {
        if (!componentPair.isEmpty()) {
          set.add(ComponentName.unflattenFromString(componentPair));
        }
      }
      this.promoted = set;
    }

    final ComponentName component = watchFaceInfo.component;
    final String createPathWithFeatureForWatchFace = createPathWithFeatureForWatchFace(component);
    final PutDataMapRequest putDataMapRequest =
        PutDataMapRequest.create(createPathWithFeatureForWatchFace).setUrgent();
    DataMap contents = putDataMapRequest.getDataMap();
    contents.putString("KEY_WATCH_FACE_PACKAGE", component.getPackageName());
    contents.putString("KEY_WATCH_FACE_ACTIVITY", component.getClassName());
    contents.putString("KEY_WATCH_FACE_DISPLAYED_NAME", watchFaceInfo.name);
    // The position is 1 for promoted faces and -1 for all others.
    contents.putInt("KEY_WATCH_FACE_PROMO_POSITION",
        this.promoted.contains(component) ? 1 : -1);
    // The key is left out entirely when there is no config activity.
    if (configActivityName != null) {
      contents.putString("KEY_WATCH_FACE_CONFIG_ACTION_COMPANION", configActivityName);
    }
    contents.putAsset("KEY_WATCH_FACE_PREVIEW", zzad.createAssetFromDrawable(bitmap));

    // The put result is awaited here, unlike in updateCurrentWatchFaceDataItem.
    WearableHost.await(Wearable.DataApi.putDataItem(this.client,
        putDataMapRequest.asPutDataRequest()));
  }

  @Override
  public Set getLocalWatchFaces() {
    final NodeApi.GetLocalNodeResult localNodeResult =
        (NodeApi.GetLocalNodeResult)
            WearableHost.await(Wearable.NodeApi.getLocalNode(this.client));
    if (!localNodeResult.mStatus.isSuccess()) {
      final String value = String.valueOf(localNodeResult.mStatus);
      Log.e("WatchFaceNotifier", new StringBuilder(
          value.length() + 30).append("Error finding the local node: ").append(value).toString());
      return null;
    }

    final String id = localNodeResult.getNode().getId();
    final DataItemBuffer dataItems =
        (DataItemBuffer)
            WearableHost.await(Wearable.DataApi.getDataItems(this.client,
                WatchFaceConstants.WATCH_FACE_QUERY_URI, 1));
    Set<ComponentName> set = null;
    try {
      if (dataItems.mStatus.isSuccess()) {
        set = new HashSet<ComponentName>(dataItems.getCount());
        for (final DataItem next : (Iterable<DataItem>) dataItems) {
          // Only watch faces published by the local node.
          if (next.getUri().getAuthority().equals(id)) {
            final DataMapItem fromDataItem = DataMapItem.fromDataItem(next);
            final String string = fromDataItem.getDataMap().getString("KEY_WATCH_FACE_PACKAGE");
            final String string2 = fromDataItem.getDataMap().getString("KEY_WATCH_FACE_ACTIVITY");
            set.add(new ComponentName(string, string2));
          }
        }
      } else {
        Log.e("WatchFaceNotifier", "Could not get local watch face info DataItems");
      }
    } finally {
      // Released in finally, so the buffer is freed even if reading an item throws.
      dataItems.release();
    }
    return set;
  }

  @Override
  public void deleteWatchFaceInfo(ComponentName name) {
    final Uri uri =
        PutDataMapRequest.create(createPathWithFeatureForWatchFace(name)).getUri();
    // Uses the shared client instead of this.client. The URI comes from the same path builder as
    // addVisibleWatchFace, so it matches the stored item.
    WearableHost.await(Wearable.DataApi.deleteDataItems(WearableHost.getSharedClient(), uri, 0));
  }

  /**
   * Builds "/package/class" under the watch_face feature; for example, p and p.Face give
   * "/p/p.Face". The capacity is both lengths plus the two slashes.
   */
  private static String createPathWithFeatureForWatchFace(ComponentName componentName) {
    String packageName = componentName.getPackageName();
    String className = componentName.getClassName();
    StringBuilder stringBuilder = new StringBuilder(((String.valueOf(packageName).length() + 2)
        + String.valueOf(className).length()));
    stringBuilder.append("/").append(packageName).append("/").append(className);
    return WearableHostUtil.pathWithFeature("watch_face", stringBuilder.toString());
  }
}
