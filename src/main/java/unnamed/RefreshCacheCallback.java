/*
 * Finishes the fetch that updateLastNotificationTime starts, under MutedAppsTracker.lock. On
 * success it resets the in-progress flag and rebuilds the time cache from the fetched items. It
 * then marks entries older than the tracking duration for deletion and writes the queued times
 * that pass the throttle and age checks. On API 30 and up, each written package that isLaunchable
 * reports as not launchable also gets an installed-package record with its label and icon. Finally
 * it deletes the expired entries, their icon items and stale friendly names. On failure it only
 * resets the flag.
 */
package unnamed;

import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;

import com.google.android.clockwork.common.gcore.wearable.DataApiWriter$DeleteMatcher;
import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiWriter;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageSchema;
import com.google.protobuf.Protobuf;


import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Pair;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.Optional;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

final class RefreshCacheCallback extends NamedFutureCallback {
    final MutedAppsTracker tracker;

    public RefreshCacheCallback(MutedAppsTracker mutedAppsTracker, Future future) {
        super("MutedAppsrefreshCacheAsync", future);
        this.tracker = mutedAppsTracker;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // The log line needs a throwable. The flag is reset either way, so the next update can
        // start a fresh fetch.
        if (throwable != null) {
            LogUtil.warnWithThrowable("MutedApps", throwable, "Failed to refreshCacheAsync");
        }
        synchronized (MutedAppsTracker.lock) {
            MutedAppsTracker.resetRefreshFlag(this.tracker);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        List dataItems = (ImmutableList) result;
        synchronized (MutedAppsTracker.lock) {
            // Reset first, so any update that takes the lock after this callback starts a new
            // fetch instead of waiting on this one.
            MutedAppsTracker.resetRefreshFlag(this.tracker);
            MutedAppsTracker mutedAppsTracker = this.tracker;
            if (LogUtil.isDebuggable("MutedApps")) {
                LogUtil.debugLoggable("MutedApps", "NotificationTimeTracker - updateCache processing DataItems");
            }
            // After clearing, the map mirrors only what storage holds. A time kept in memory but
            // never stored is dropped here.
            mutedAppsTracker.lastNotificationTimes.clear();
            int size = dataItems.size();
            for (int i = 0; i < size; i++) {
                DataItemSnapshot putDataRequest = (DataItemSnapshot) dataItems.get(i);
                Uri uri = putDataRequest.uri;
                byte[] data = putDataRequest.data;
                // Reads the "t" key written further down. A missing key yields 0, which falls
                // below any positive oldestTrackableTime and so becomes a deletion candidate.
                long time = WearUtils.parseDataBundle(data).getLong("t", 0L);
                String lastPathSegment = uri.getLastPathSegment();
                Long cachedTime = Long.valueOf(time);
                mutedAppsTracker.lastNotificationTimes.put(lastPathSegment, cachedTime);
                if (LogUtil.isDebuggable("MutedApps")) {
                    LogUtil.debugLoggable("MutedApps", "NotificationTimeTracker - caching entry: ".concat(MutedAppsTracker.describeEntry(lastPathSegment, cachedTime)));
                }
            }
            HashSet deletionCandidates = new HashSet();
            long trackingDuration = ((Long) WearFlags.notificationTimeTrackingDurationMs.get()).longValue();
            // Example: with a duration of 604,800,000 and now = 1,000,000,000, oldestTrackableTime
            // is 395,200,000. An entry at 300,000,000 is then marked for deletion.
            long oldestTrackableTime = System.currentTimeMillis() - trackingDuration;
            if (LogUtil.isDebuggable("MutedApps")) {
                LogUtil.debugLoggable("MutedApps", MessageFormatter.appendObject(oldestTrackableTime, "NotificationTimeTracker - oldestTrackableTime: "));
            }
            Iterator iterator = mutedAppsTracker.lastNotificationTimes.keySet().iterator();
            while (iterator.hasNext()) {
                String packageName = (String) iterator.next();
                long lastTime = ((Long) mutedAppsTracker.lastNotificationTimes.get(packageName)).longValue();
                if (lastTime < oldestTrackableTime) {
                    if (LogUtil.isDebuggable("MutedApps")) {
                        LogUtil.debugLoggable("MutedApps", "NotificationTimeTracker - add deletion candidate: ".concat(MutedAppsTracker.describeEntry(packageName, Long.valueOf(lastTime))));
                    }
                    deletionCandidates.add(packageName);
                }
            }
            long writeThrottle = ((Long) WearFlags.notificationTimeTrackingWriteThrottleMs.get()).longValue();
            // The pair's first value is the post time and its second the update count, as queued
            // by updateLastNotificationTime.
            for (String packageName : (Set<String>) mutedAppsTracker.pendingWrites.keySet()) {
                long postTime = ((Long) ((Pair) mutedAppsTracker.pendingWrites.get(packageName)).first).longValue();
                Long cachedTime = (Long) mutedAppsTracker.lastNotificationTimes.get(packageName);
                // Write only when the cached time is missing or stale and the new time is still trackable
                if ((cachedTime == null || cachedTime.longValue() + writeThrottle < postTime) && oldestTrackableTime < postTime) {
                    // A freshly written time keeps the entry alive even if its stored time had
                    // expired.
                    deletionCandidates.remove(packageName);
                    int updateCount = ((Integer) ((Pair) mutedAppsTracker.pendingWrites.get(packageName)).second).intValue();
                    if (LogUtil.isDebuggable("MutedApps")) {
                        LogUtil.debugLoggable("MutedApps", "NotificationTimeTracker - writeTime: ".concat(MutedAppsTracker.describeEntry(packageName, Long.valueOf(postTime))));
                    }
                    SimpleDataMap callParameters = new SimpleDataMap();
                    callParameters.putLong("t", postTime);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        mutedAppsTracker.frequencyTracker.recordFrequency(updateCount);
                        mutedAppsTracker.frequencyTracker.checkNotInMemory(packageName);
                        callParameters.putInt("notification_frequency", 0);
                        // The installed-package record is built only for packages that
                        // isLaunchable reports as not launchable.
                        if (!AppIconEncoder.isLaunchable(packageName, mutedAppsTracker.context.getPackageManager())) {
                            try {
                                ApplicationInfo applicationInfo = mutedAppsTracker.context.getPackageManager().getApplicationInfo(packageName, 0);
                                AppIconEncoder appIconEncoder = mutedAppsTracker.packageHelper;
                                // Each field write below first calls copyOnWrite whenever the high
                                // bit of memoizedSerializedSize is clear. It then sets the field's
                                // bit in presenceBits: 2 for label, 1 for packageName, 8 for flag
                                // and 4 for iconAssetKey.
                                GeneratedMessageLite.Builder builder = new WearableInstalledPackageBuilder();
                                String label = appIconEncoder.packageManager.getApplicationLabel(applicationInfo).toString();
                                if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                                    builder.copyOnWrite();
                                }
                                WearableInstalledPackage labelTarget = (WearableInstalledPackage) builder.instance;
                                // getClass() throws NullPointerException for a null label before
                                // any field is set.
                                label.getClass();
                                labelTarget.presenceBits |= 2;
                                labelTarget.label = label;
                                String installedPackageName = applicationInfo.packageName;
                                if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                                    builder.copyOnWrite();
                                }
                                WearableInstalledPackage packageTarget = (WearableInstalledPackage) builder.instance;
                                installedPackageName.getClass();
                                packageTarget.presenceBits |= 1;
                                packageTarget.packageName = installedPackageName;
                                if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                                    builder.copyOnWrite();
                                }
                                WearableInstalledPackage flagTarget = (WearableInstalledPackage) builder.instance;
                                flagTarget.presenceBits |= 8;
                                flagTarget.flag = false;
                                Map assets = new HashMap();
                                Optional iconAsset;
                                try {
                                    Resources resourcesForApplication = appIconEncoder.packageManager.getResourcesForApplication(applicationInfo.packageName);
                                    int iconId = applicationInfo.icon;
                                    // The icon resource is decoded scaled to 160 by 160. If that
                                    // yields null, the application drawable is drawn at 160
                                    // instead. compressIcon's Optional decides whether an icon
                                    // asset is attached.
                                    Bitmap decodeScaledResourceNoPath = WearUtils.decodeScaledResourceNoPath(resourcesForApplication, iconId, 160, 160);
                                    iconAsset = decodeScaledResourceNoPath != null ? appIconEncoder.compressIcon(decodeScaledResourceNoPath) : appIconEncoder.compressIcon(WearUtils.drawableToBitmapSized(160, appIconEncoder.packageManager.getApplicationIcon(applicationInfo)));
                                } catch (PackageManager.NameNotFoundException e) {
                                    LogUtil.errorWithThrowable("InstalledAppsHandler", e, "Couldn't find package. Can't add icon for package : ".concat(String.valueOf(applicationInfo.packageName)));
                                    // A missing package only drops the icon. The record is still
                                    // written without an icon key.
                                    iconAsset = Optional.empty();
                                }
                                if (iconAsset.isPresent()) {
                                    if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                                        builder.copyOnWrite();
                                    }
                                    WearableInstalledPackage iconTarget = (WearableInstalledPackage) builder.instance;
                                    iconTarget.presenceBits |= 4;
                                    iconTarget.iconAssetKey = "app_icon";
                                    // The asset map key matches the iconAssetKey value, linking
                                    // the field to the attached asset.
                                    assets.put("app_icon", iconAsset.get());
                                }
                                ListenableDataApiWriter dataItemService = (ListenableDataApiWriter) appIconEncoder.bitmapExecutor.get();
                                String dataItemPath = appIconEncoder.dataItemPath(applicationInfo.packageName);
                                GeneratedMessageLite message = (WearableInstalledPackage) builder.build();
                                // Serialized size is memoized in the low bits unless the high bit is set
                                int serializedSize;
                                int memoizedSize = message.memoizedSerializedSize;
                                if ((memoizedSize & 0x80000000) != 0) {
                                    serializedSize = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
                                    if (serializedSize < 0) {
                                        throw new IllegalStateException(MessageFormatter.appendInt(serializedSize, "serialized size must be non-negative, was "));
                                    }
                                } else {
                                    serializedSize = memoizedSize & 0x7fffffff;
                                    if (serializedSize == Integer.MAX_VALUE) {
                                        serializedSize = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
                                        if (serializedSize < 0) {
                                            throw new IllegalStateException(MessageFormatter.appendInt(serializedSize, "serialized size must be non-negative, was "));
                                        }
                                        // Stores the computed size in the low 31 bits and keeps
                                        // the high bit as it was.
                                        message.memoizedSerializedSize = message.memoizedSerializedSize & 0x80000000 | serializedSize;
                                    }
                                }
                                // The buffer is exactly serializedSize bytes long.
                                // checkNoSpaceLeft then confirms the schema wrote every byte.
                                byte[] serialized = new byte[serializedSize];
                                CodedOutputStream output = CodedOutputStream.newInstance(serialized);
                                try {
                                    MessageSchema schema = Protobuf.INSTANCE.schemaFor(message);
                                    schema.writeTo(message, CodedOutputStreamWriter.forCodedOutput(output));
                                    output.checkNoSpaceLeft();
                                } catch (IOException e) {
                                    throw new RuntimeException(MessageFormatter.describeSerializationFailure(message), e);
                                }
                                // Not awaited. DataItemPutCallback handles the outcome on the user
                                // executor.
                                ListenableFuture putFuture = dataItemService.putDataItemOnLocalNode(dataItemPath, serialized, assets);
                                putFuture.addListener(new DataItemPutCallback(putFuture, applicationInfo), ((ExecutorProvider) appIconEncoder.dataExecutor.get()).getUserExecutor());
                            } catch (PackageManager.NameNotFoundException e) {
                                LogUtil.debugLoggable("MutedApps", "Not able to retrieve application info for the package name: ".concat(String.valueOf(packageName)));
                            }
                        }
                    }
                    try {
                        // Waits for the stored write while still holding the lock. A failure is
                        // only logged.
                        CommonUtils.getUnchecked(mutedAppsTracker.dataStore.putDataItemOnLocalNode(MutedAppsTracker.buildCachePath(packageName), WearUtils.serializeBundle(callParameters), ListenableDataApiWriter.NO_ASSETS));
                    } catch (RuntimeException e) {
                        LogUtil.errorWithThrowable("MutedApps", e, "Failed to write for: ".concat(String.valueOf(packageName)));
                    }
                    // Updated even if the write failed, so throttling uses this time until the
                    // next refresh rebuilds the map from storage.
                    mutedAppsTracker.lastNotificationTimes.put(packageName, Long.valueOf(postTime));
                }
            }
            // Drops every queued entry, including those that failed the checks above.
            mutedAppsTracker.pendingWrites.clear();
            if (!deletionCandidates.isEmpty()) {
                Iterator it = deletionCandidates.iterator();
                while (it.hasNext()) {
                    String packageName = (String) it.next();
                    if (LogUtil.isDebuggable("MutedApps")) {
                        LogUtil.debugLoggable("MutedApps", "NotificationTimeTracker - deleteTime for packageName: ".concat(String.valueOf(packageName)));
                    }
                    Uri fromRelativePath = WearableHostUtil.pathToWearUri(MutedAppsTracker.buildCachePath(packageName));
                    try {
                        // Removes the item at this exact path from any node.
                        CommonUtils.getUnchecked(mutedAppsTracker.dataStore.removeDataItems(DataApiWriter$DeleteMatcher.fromAnyNode().withPath(fromRelativePath.getPath())));
                    } catch (RuntimeException e) {
                        LogUtil.errorWithThrowable("MutedApps", e, "Failed to write for: ".concat(String.valueOf(packageName)));
                    }
                    mutedAppsTracker.lastNotificationTimes.remove(packageName);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // Drops the package's in-memory frequency state together with its time.
                        mutedAppsTracker.frequencyTracker.states.remove(packageName);
                        if (!AppIconEncoder.isLaunchable(packageName, mutedAppsTracker.context.getPackageManager())) {
                            AppIconEncoder appIconEncoder = mutedAppsTracker.packageHelper;
                            String iconPath = appIconEncoder.dataItemPath(packageName);
                            // Prefix match, so the icon item path and anything beneath it are
                            // removed.
                            ListenableFuture deleteFuture = ((ListenableDataApiWriter) appIconEncoder.bitmapExecutor.get()).removeDataItems(DataApiWriter$DeleteMatcher.fromAnyNode().withPrefix(iconPath));
                            deleteFuture.addListener(new DataItemDeleteCallback(deleteFuture, iconPath), ((ExecutorProvider) appIconEncoder.dataExecutor.get()).getUserExecutor());
                        }
                    }
                }
                ((HomeUpdateNotifController) mutedAppsTracker.muteHandlerProvider.get()).garbageCollectFriendlyAppNames();
            }
        }
    }
}
