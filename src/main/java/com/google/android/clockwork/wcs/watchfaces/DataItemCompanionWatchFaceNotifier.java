/*
 * Publishes watch face details as Wearable data items and reads them back, using one
 * GoogleApiClient and a namespaced SharedPreferences store. addVisibleWatchFace writes an urgent
 * item per watch face at a feature-qualified path built from its package and class. The item
 * carries the names, SDK version, promotion position, optional companion settings and a preview
 * asset. deleteWatchFaceInfo removes the item at that same path. getLocalWatchFaces lists the
 * items under the watch face query URI whose authority is this node's id.
 * updateCurrentWatchFaceDataItem overwrites a single current-watch-face item.
 */
package com.google.android.clockwork.wcs.watchfaces;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.clockwork.common.watchfaces.WatchFaceConstants;
import com.google.android.clockwork.home.common.prefs.HomePrefs;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.clockwork.utils.AssetUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.internal.NodeApiImpl;
import com.google.android.gms.wearable.internal.NodeApiImpl$GetLocalNodeResultImpl;
import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceInfo;
import com.google.common.base.Preconditions;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.function.Consumer;

public final class DataItemCompanionWatchFaceNotifier implements CompanionWatchFaceNotifier {
    /**
     * Builds the notifier on demand from a Context, using the shared Wearable client and the
     * preferences namespace WatchFaceFavorites.
     */
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(new LazyContextSupplier$InstanceCreator() {
        @Override
        public final Object createNewInstance(Context context) {
            return new DataItemCompanionWatchFaceNotifier(WearableHost.getSharedClient(), HomePrefs.getNamespacedPrefs(context, "WatchFaceFavorites"));
        }
    }, "WatchFaceNotifier");
    private final GoogleApiClient client;
    /**
     * Components named in the promoted preference; null until the first addVisibleWatchFace, and
     * loaded again on every call while it is empty.
     */
    private Set promoted;
    private final SharedPreferences prefs;

    /**
     * Only the client is null-checked; prefs is first read in addVisibleWatchFace, so a null prefs
     * fails there instead.
     */
    public DataItemCompanionWatchFaceNotifier(GoogleApiClient client, SharedPreferences sharedPreferences) {
        Preconditions.checkNotNull(client);
        this.client = client;
        this.prefs = sharedPreferences;
    }

    /**
     * Builds "/package/class", e.g. com.example/com.example.Face gives
     * "/com.example/com.example.Face", then qualifies it with the watch_face feature; add and
     * delete both call this, so they address the same item.
     */
    private static String createPathWithFeatureForWatchFace(ComponentName componentName) {
        String packageName = componentName.getPackageName();
        String className = componentName.getClassName();
        StringBuilder sb = new StringBuilder(String.valueOf(packageName).length() + 2 + String.valueOf(className).length());
        sb.append("/");
        sb.append(packageName);
        sb.append("/");
        sb.append(className);
        return WearableHostUtil.pathWithFeature("watch_face", sb.toString());
    }

    @Override // com.google.android.clockwork.wcs.watchfaces.CompanionWatchFaceNotifier
    public final void addVisibleWatchFace(WatchFaceInfo watchFaceInfo, CompanionWatchFaceNotifier$CompanionOnlyWatchFaceData data) {
        // An empty set is handled like an unloaded one, so when no promoted entries are stored,
        // the preference is parsed again on every call.
        if (this.promoted == null || this.promoted.isEmpty()) {
            // Promoted watch faces are stored as space-separated flattened component names.
            String string = this.prefs.getString("promoted", "");
            HashSet hashSet = new HashSet();
            // Splitting on one space gives empty tokens for the empty default or doubled spaces,
            // and these are skipped.
            for (String str : string.split(" ")) {
                if (!str.isEmpty()) {
                    // A token without a slash unflattens to null, and that null is added to the
                    // set as an element.
                    hashSet.add(ComponentName.unflattenFromString(str));
                }
            }
            this.promoted = hashSet;
        }
        ComponentName component = watchFaceInfo.getComponent();
        PutDataMapRequest request = PutDataMapRequest.create(createPathWithFeatureForWatchFace(component));
        // Asks the data layer to sync this item promptly instead of batching it.
        request.setUrgent();
        final DataMap dataMap = request.getDataMap();
        dataMap.putString("KEY_WATCH_FACE_PACKAGE", component.getPackageName());
        dataMap.putString("KEY_WATCH_FACE_ACTIVITY", component.getClassName());
        dataMap.putString("KEY_WATCH_FACE_DISPLAYED_NAME", watchFaceInfo.getName());
        // A promoted face gets position 1 and every other face gets -1; this method writes no
        // other values.
        int i = -1;
        if (this.promoted.contains(component)) {
            i = 1;
        }
        dataMap.putInt("KEY_WATCH_FACE_PROMO_POSITION", i);
        dataMap.putInt("KEY_WATCH_FACE_SDK_VERSION", watchFaceInfo.getWatchFaceSdkVersion());
        // The cast requires the generated implementation, and any other subclass throws
        // ClassCastException; the fields are then read directly.
        final AutoValue_CompanionWatchFaceNotifier_CompanionOnlyWatchFaceData dataImpl = (AutoValue_CompanionWatchFaceNotifier_CompanionOnlyWatchFaceData) data;
        // An absent Optional leaves its key out of the map instead of writing a default; the
        // action must hold a String and the flag a Boolean, or the cast fails.
        dataImpl.companionConfigAction.ifPresent(new Consumer() {
            @Override // java.util.function.Consumer
            public final void accept(Object obj) {
                dataMap.putString("KEY_WATCH_FACE_CONFIG_ACTION_COMPANION", (String) obj);
            }
        });
        dataImpl.companionBuiltinConfigurationEnabled.ifPresent(new Consumer() {
            @Override // java.util.function.Consumer
            public final void accept(Object obj) {
                dataMap.putBoolean("KEY_WATCH_FACE_COMPANION_BUILTIN_CONFIGURATION_ENABLED", (Boolean) obj);
            }
        });
        dataMap.putAsset("KEY_WATCH_FACE_PREVIEW", AssetUtil.createAssetFromDrawable(dataImpl.preview));
        // Waits for the put through WearableHost.await; the returned result is not inspected.
        WearableHost.await(Wearable.DataApi.putDataItem(this.client, request.asPutDataRequest()));
    }

    @Override // com.google.android.clockwork.wcs.watchfaces.CompanionWatchFaceNotifier
    public final void deleteWatchFaceInfo(ComponentName componentName) {
        // The request is built only to get the URI for the same path and is never sent.
        Uri uri = PutDataMapRequest.create(createPathWithFeatureForWatchFace(componentName)).getUri();
        WearableHost.await(Wearable.DataApi.deleteDataItems(WearableHost.getSharedClient(), uri));
    }

    @Override // com.google.android.clockwork.wcs.watchfaces.CompanionWatchFaceNotifier
    public final Set getLocalWatchFaces() {
        // The local node id tells this device's items apart from items published by other nodes.
        NodeApiImpl$GetLocalNodeResultImpl localNodeResult = (NodeApiImpl$GetLocalNodeResultImpl) WearableHost.await(NodeApiImpl.getLocalNode(this.client));
        if (localNodeResult.status.isSuccess()) {
            String id = localNodeResult.node.id;
            // The buffer must be released, and the finally block does so on every exit, including
            // the early null return.
            DataItemBuffer dataItemBuffer = (DataItemBuffer) WearableHost.await(Wearable.DataApi.getDataItems(this.client, WatchFaceConstants.WATCH_FACE_QUERY_URI, 1));
            try {
                if (!dataItemBuffer.getStatus().isSuccess()) {
                    LogUtil.logE("WatchFaceNotifier", "Could not get local watch face info DataItems");
                    // Failures return null, not an empty set, so callers must check for null.
                    return null;
                }
                // Sized for every returned item, although only items from this node are added.
                HashSet hashSet = new HashSet(dataItemBuffer.getCount());
                Iterator it = dataItemBuffer.iterator();
                while (it.hasNext()) {
                    DataItem dataItem = (DataItem) it.next();
                    // Only keep the watch faces published by this node.
                    if (dataItem.getUri().getAuthority().equals(id)) {
                        DataMapItem dataMapItem = DataMapItem.fromDataItem(dataItem);
                        String string = dataMapItem.getDataMap().getString("KEY_WATCH_FACE_PACKAGE");
                        String string2 = dataMapItem.getDataMap().getString("KEY_WATCH_FACE_ACTIVITY");
                        hashSet.add(new ComponentName(string, string2));
                    }
                }
                return hashSet;
            } finally {
                dataItemBuffer.release();
            }
        }
        // Reached only when the local node lookup failed; the status is logged and null is
        // returned.
        String status = String.valueOf(localNodeResult.status);
        StringBuilder sb = new StringBuilder(status.length() + 30);
        sb.append("Error finding the local node: ");
        sb.append(status);
        LogUtil.logE("WatchFaceNotifier", sb.toString());
        return null;
    }

    @Override // com.google.android.clockwork.wcs.watchfaces.CompanionWatchFaceNotifier
    public final void updateCurrentWatchFaceDataItem(ComponentName componentName) {
        LogUtil.logD("WatchFaceNotifier", "Updating current watch face DataItem: %s", componentName);
        // The path is fixed at /current under the watch_face_current feature, so each call
        // replaces the one current-watch-face item.
        PutDataMapRequest request = PutDataMapRequest.create(WearableHostUtil.pathWithFeature("watch_face_current", "/current"));
        request.setUrgent();
        DataMap dataMap = request.getDataMap();
        dataMap.putString("KEY_WATCH_FACE_PACKAGE", componentName.getPackageName());
        dataMap.putString("KEY_WATCH_FACE_ACTIVITY", componentName.getClassName());
        // The pending result goes to consumeUnchecked instead of being awaited, unlike the other
        // writes here.
        WearableHost.consumeUnchecked(Wearable.DataApi.putDataItem(this.client, request.asPutDataRequest()));
    }
}
