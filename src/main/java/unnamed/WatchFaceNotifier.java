/*
 * Publishes watch face descriptions as Wearable data items on the local node and reads them back.
 * addWatchFace builds a SimpleDataMap from the WatchFaceInfo, the promoted list cached from
 * SharedPreferences and the companion options, and attaches the decoded preview as a PNG asset; it
 * writes without waiting. setCurrentWatchFace and removeWatchFace block on their write or delete
 * and log failures. findWatchFacesForNode lists items under the watch_face feature path and keeps
 * those whose URI authority is the local node ID.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;

import com.google.android.clockwork.common.gcore.wearable.DataApiWriter$DeleteMatcher;
import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiWriter;
import com.google.common.util.concurrent.MoreExecutors;

import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap$AssetReference;

import com.google.android.clockwork.host.WearableHostUtil;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Trace;

import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.ListenableFuture;

/** Publishes watch face data items and lists the ones published by the local node. */
public final class WatchFaceNotifier implements WatchFaceStore {
    /**
     * Used with quality 100 in bitmapToBytes; Android ignores the quality value for PNG, which is
     * lossless.
     */
    private static final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    private final Shim dataBufferClient;
    private final ListenableDataApiWriter dataItemClient;
    private final LocalNodeIdProvider nodeClient;
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Null until the first addWatchFace, then filled from the "promoted" preference; the load also
     * runs on an empty set, so an empty preference is re-read on every call, while a non-empty set
     * is never refreshed after later preference changes.
     */
    private Set<ComponentName> promotedComponents;
    private final SharedPreferences sharedPreferences;
    private final Context context;
    /**
     * Both dimensions are read once in the constructor and used as the target size for preview
     * decoding, so later display changes are not picked up.
     */
    private final int screenHeight;
    private final int screenWidth;

    /** Returns the data item path for a watch face. */
    static String buildDataPath(ComponentName component) {
        return AnimatorResources.buildFeaturePath("watch_face", "/" + component.getPackageName() + "/"
                + component.getClassName());
    }

    public WatchFaceNotifier(Context context, ListenableDataApiWriter dataItemClient,
                             Shim dataBufferClient,
                             LocalNodeIdProvider nodeClient,
                             SharedPreferences sharedPreferences)
    {
        this.dataItemClient = dataItemClient;
        this.dataBufferClient = dataBufferClient;
        this.nodeClient = nodeClient;
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Publishes a data item describing the watch face, with its preview image attached as an
     * asset.
     */
    @Override
    public void addWatchFace(final WatchFaceInfo info,
                             CompanionOnlyWatchFaceData companionOnlyData) {
        if (promotedComponents == null || promotedComponents.isEmpty()) {
            // Space-separated list of flattened component names.
            promotedComponents = new HashSet<>();
            String promoString = sharedPreferences.getString("promoted", "");
            // split(" ") on "" yields one empty token, and doubled spaces yield empty tokens
            // between them; both kinds are skipped. Example: "a/.A  b/.B" yields "a/.A", "",
            // "b/.B", and only the two component strings are unflattened.
            for (String flattenedComponent : promoString.split(" ")) {
                if (flattenedComponent.isEmpty()) {
                    continue;
                }
                ComponentName component = ComponentName.unflattenFromString(flattenedComponent);
                promotedComponents.add(component);
            }
        }

        ComponentName component = info.getComponent();
        String path = buildDataPath(component);

        SimpleDataMap bundle = new SimpleDataMap();
        bundle.putString("KEY_WATCH_FACE_PACKAGE", component.getPackageName());
        bundle.putString("KEY_WATCH_FACE_ACTIVITY", component.getClassName());
        bundle.putString("KEY_WATCH_FACE_DISPLAYED_NAME", info.getName());
        // Every promoted component gets position 1 and every other component gets -1; the order
        // within the preference string is not kept.
        bundle.putInt("KEY_WATCH_FACE_PROMO_POSITION",
                !promotedComponents.contains(component) ? -1 : 1);
        bundle.putInt("KEY_WATCH_FACE_SDK_VERSION",
                info.getWatchFaceSdkVersion());
        // Each companion value reaches the bundle only if it is present; a null field instead of
        // an Optional makes ifPresent throw a NullPointerException.
        companionOnlyData.companionConfigAction
                .ifPresent(new ActionDispatcher(bundle, 13));
        companionOnlyData.companionBuiltinConfigurationEnabled
                .ifPresent(new ActionDispatcher(bundle, 14));
        Bitmap preview;
        // The preview is loaded from the watch face package's own resources and scaled against the
        // screen size; a null bitmap or a missing package returns early, so the bundle built so
        // far is dropped and nothing is published.
        try {
            preview = WearUtils.decodeScaledResourceNoPath(
                context.getPackageManager().getResourcesForApplication(info.getComponent().getPackageName()),
                info.getPreviewResId(), this.screenWidth, this.screenHeight);
            if (preview == null) {
                LogUtil.error("WatchFaceNotifier", "Couldn't construct preview. Can't add watch face: " + info.getComponent().getPackageName());
                return;
            }
        } catch (PackageManager.NameNotFoundException nameNotFound) {
            LogUtil.errorWithThrowable(
                    "WatchFaceNotifier",
                    nameNotFound,
                    "Couldn't find package. Can't add watch face: " + info.getComponent().getPackageName());
            return;
        }
        // Asset key 0 links the bundle's preview entry to the asset map entry passed to
        // putDataItemOnLocalNode below.
        SimpleDataMap$AssetReference assetKey = new SimpleDataMap$AssetReference(0);
        bundle.put("KEY_WATCH_FACE_PREVIEW", assetKey);
        bundle.putBoolean("KEY_WATCH_FACE_MULTIPLE_FAVORITES_OPT_IN",
                info.getMultipleFavoritesOptIn());
        // The write is not awaited, so addWatchFace returns before the data item exists, and a
        // failure shows up only in the log.
        ListenableFuture future =
                dataItemClient.putDataItemOnLocalNode(
                        path,
                        WearUtils.serializeBundle(bundle),
                        ImmutableMap.of(
                                assetKey.asStringKey(),
                                bitmapToBytes(preview)));
        // directExecutor runs LogErrorCallback on whichever thread completes the future; it logs a
        // failure with the component in the message and does nothing on success.
        future.addListener(
                new LogErrorCallback(
                        future, "Couldn't write data item for " + component),
                MoreExecutors.directExecutor());
    }

    private static byte[] bitmapToBytes(Bitmap bitmap) {
        // imageBytes is set inside the try body before the stream closes, so an IOException from
        // close still returns the compressed bytes.
        byte[] imageBytes = new byte[0];

        LogUtil.debug(
                "WatchFaceNotifier",
                "Compressing bitmap of size: "
                        + bitmap.getByteCount()
                        + " using format: "
                        + compressFormat
                        + " and quality: "
                        + 100);

        try {
            // Trace.endSection in the inner finally closes this section whether compression
            // succeeds or throws, which keeps begin and end paired on the thread.
            TraceSection2.begin("WatchFaceNotifier.bitmapToBytes");
            try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
                bitmap.compress(compressFormat, 100, outputStream);
                imageBytes = outputStream.toByteArray();
                LogUtil.debug("WatchFaceNotifier", "Compressed size: " + imageBytes.length);
            } finally {
                Trace.endSection();
            }
        } catch (IOException e) {
            LogUtil.warnWithThrowable("WatchFaceNotifier", e, "Couldn't close output stream");
        }

        return imageBytes;
    }

    /** Deletes the data item published for the given watch face. */
    @Override
    public void removeWatchFace(ComponentName component) {
        // The delete matcher covers items at this path from any node, not just the local one; the
        // call blocks until the delete finishes and logs a failure rather than rethrowing it.
        Uri uri = WearableHostUtil.pathToWearUri(buildDataPath(component));
        try {
            Futures.getUnchecked(dataItemClient.removeDataItems(DataApiWriter$DeleteMatcher.fromAnyNode().withPath(uri.getPath())));
        } catch (RuntimeException e) {
            LogUtil.errorWithThrowable(
                    "WatchFaceNotifier",
                    e,
                    "Couldn't delete data item for " + component);
        }
    }

    @Override
    public void setCurrentWatchFace(ComponentName component) {
        LogUtil.debugLoggableFormat(
                "WatchFaceNotifier", "Updating current watch face DataItem: %s", component);
        // One fixed path, so each call overwrites the previous current-watch-face item; the write
        // carries no assets and blocks until it is done.
        String path = AnimatorResources.buildFeaturePath("watch_face_current", "/current");
        SimpleDataMap bundle = new SimpleDataMap();
        bundle.put("KEY_WATCH_FACE_PACKAGE", component.getPackageName());
        bundle.put("KEY_WATCH_FACE_ACTIVITY", component.getClassName());
        try {
            Futures.getUnchecked(
                    dataItemClient.putDataItemOnLocalNode(
                            path,
                            WearUtils.serializeBundle(bundle),
                            ListenableDataApiWriter.NO_ASSETS));
        } catch (RuntimeException e) {
            LogUtil.errorWithThrowable(
                    "WatchFaceNotifier", e, "Couldn't write data item for " + component);
        }
    }

    /**
     * Reads the watch face data items and returns the components of those published by the local
     * node.
     */
    @Override
    public ImmutableSet findWatchFacesForNode(String packageName) {
        String localNodeId;
        try {
            // The local node ID is needed to filter items by URI authority; if it cannot be
            // fetched, the method returns an empty set without reading any items.
            localNodeId = (String) Futures.getUnchecked(nodeClient.getNodeFuture());
        } catch (RuntimeException e) {
            LogUtil.errorWithThrowable("WatchFaceNotifier", e, "Error finding the local node: ");
            return ImmutableSet.of();
        }
        try {
            // A null packageName queries the whole watch_face feature; otherwise the package name,
            // passed through TimerEvent.wrapString with "/" arguments, limits the query to that
            // package under the layout that buildDataPath writes.
            String path = WearableHostUtil.pathToWearUri(AnimatorResources.buildFeaturePath("watch_face",
                    packageName != null ? TimerEvent.wrapString(packageName, "/", "/")
                            : "/")).getPath();
            ListenableFuture watchFacesDataItemsFuture =
                    dataBufferClient.getLocalDataItems(path);
            ImmutableList dataItems =
                    (ImmutableList) Futures.getUnchecked(watchFacesDataItemsFuture);

            ImmutableSet.Builder builder = ImmutableSet.builder();
            Iterator iterator = dataItems.listIterator();
            while (iterator.hasNext()) {
                DataItemSnapshot dataItem = (DataItemSnapshot) iterator.next();
                Uri uri = dataItem.uri;
                // Data item URIs carry the source node ID as their authority, so this drops items
                // that came from other nodes.
                if (!uri.getAuthority().equals(localNodeId)) {
                    // Skip items that are from remote nodes.
                    continue;
                }
                SimpleDataMap data = WearUtils.parseDataBundle(dataItem.data);
                String packageNameValue = data.getString("KEY_WATCH_FACE_PACKAGE");
                String className = data.getString("KEY_WATCH_FACE_ACTIVITY");
                // Components are rebuilt from the same two keys that addWatchFace writes, and the
                // ImmutableSet collapses duplicates.
                builder.add(new ComponentName(packageNameValue, className));
            }
            return builder.build();
        } catch (RuntimeException e) {
            LogUtil.errorWithThrowable("WatchFaceNotifier", e, "Error finding the local node: ");
            return ImmutableSet.of();
        }
    }
}
