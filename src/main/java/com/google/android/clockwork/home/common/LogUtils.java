/*
 * Collects static helpers for the home app: a lazily cached display obstruction rectangle, debug
 * logging, mapping between package names and Wearable data item paths, blocking lookups that turn
 * a package's data item into an APK file descriptor or permission lists, elapsed-time formatting,
 * and an end-call broadcast. The path helpers all build on getPackagePrependPath, so
 * getDataItemPathFromPackageName and getPackageNameFromDataItemPath stay inverses of each other,
 * and both data item lookups query the path it yields. The class also acts as a calendar row
 * qualifier that accepts every row.
 */
package com.google.android.clockwork.home.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.support.wearable.internal.SharedLibraryVersion;
import android.util.Log;

import com.google.android.clockwork.common.io.CwFilesDir;
import com.google.android.clockwork.home.calendar.WearableCalendarProvider$RowQualifier;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.clockwork.packagemanager.Constants;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.wearable.app.R;
import com.google.android.wearable.display.WearableDisplayHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Set;

import com.google.android.gms.wearable.Wearable;

public final class LogUtils implements WearableCalendarProvider$RowQualifier {
    /**
     * Cached obstruction for the process; null until the first getObstruction call and never reset
     * afterwards, so a feature flag change after that call has no effect on it.
     */
    private static RectF obstruction;

    /**
     * Computes the obstruction once. The helper's rectangle is used only when the shared library
     * reports version 2 or higher and the obstruction feature flag is on; otherwise it is an empty
     * RectF, whose zero width and height make hasObstruction false. The context passed on the
     * first call decides the cached value for every later caller.
     */
    public static RectF getObstruction(Context context) {
        if (obstruction == null) {
            SharedLibraryVersion.verifySharedLibraryPresent();
            int buildVersion = SharedLibraryVersion.VersionHolder.VERSION;
            if (buildVersion >= 2 && ((FeatureFlags) FeatureFlags.INSTANCE.get(context)).isObstructionApiEnabled()) {
                obstruction = WearableDisplayHelper.getObstruction();
            } else {
                obstruction = new RectF();
            }
        }
        return obstruction;
    }

    /**
     * Counts as obstructed only when both height and width are nonzero, so a strip 0 tall and 320
     * wide reports false.
     */
    public static boolean hasObstruction(Context context) {
        RectF obstruction2 = getObstruction(context);
        return (obstruction2.height() == 0.0f || obstruction2.width() == 0.0f) ? false : true;
    }

    /**
     * The cast truncates the float height toward zero, so 47.8 becomes 47; the result is 0 when
     * the empty rectangle is in use.
     */
    public static int getObstructionHeight(Context context) {
        return (int) getObstruction(context).height();
    }

    public static void logDebug(String tag, String message) {
        // Builds whose type is not "user" always log; user builds log only
        // when the tag is enabled.
        if (Log.isLoggable(tag, Log.DEBUG) || !"user".equals(Build.TYPE)) {
            Log.d(tag, message);
        }
    }

    /**
     * Joins prefix and package name with a slash, so prefix P and com.example.app give
     * P/com.example.app. A null package name becomes the text "null" through String.valueOf.
     */
    public static String getDataItemPathFromPackageName(Context context, String packageName) {
        String prependPath = String.valueOf(getPackagePrependPath(context));
        String packageNameString = String.valueOf(packageName);
        return new StringBuilder(prependPath.length() + 1 + packageNameString.length()).append(prependPath).append("/").append(packageNameString).toString();
    }

    /**
     * Inverse of getDataItemPathFromPackageName: strips the prefix plus slash, so
     * P/com.example.app gives com.example.app. Returns null for a null path or one under another
     * prefix, and an empty string for a path that is exactly the prefix and slash.
     */
    public static String getPackageNameFromDataItemPath(Context context, String dataItemPath) {
        String prefix = String.valueOf(getPackagePrependPath(context)) + "/";
        if (dataItemPath == null || !dataItemPath.startsWith(prefix)) {
            return null;
        }
        return dataItemPath.substring(prefix.length());
    }

    /**
     * Blocks until the Wearable data items at the package's path arrive, then resolves the APK
     * named fileNeeded. When the item is flagged download_only it comes from the local
     * embedded_apks cache; otherwise it comes from the apk asset of the matching entry in the
     * item's wearables map. Every failure returns null, and each path except a missing cache file
     * logs first.
     */
    public static ParcelFileDescriptor getPackageFdForPackageWithName(Context context, String packageName, String fileNeeded) {
        DataItemBuffer dataItems = (DataItemBuffer) WearableHost.await(Wearable.DataApi.getDataItems(WearableHost.getSharedClient(), WearableHostUtil.pathToWearUri(getDataItemPathFromPackageName(context, packageName)), 0));
        if (!dataItems.mStatus.isSuccess()) {
            String status = String.valueOf(dataItems.mStatus);
            String packageNameString = String.valueOf(packageName);
            Log.e("WearablePkgInstaller", new StringBuilder(packageNameString.length() + 35 + String.valueOf(status).length()).append("Error finding asset for package: ").append(packageName).append(": ").append(status).toString());
            // The buffer is released here only on the failure path; on success it is handed to
            // getFirstDataItemAndRelease.
            dataItems.release();
            return null;
        }
        DataItem dataItem = WearableHostUtil.getFirstDataItemAndRelease(dataItems);
        if (dataItem == null) {
            String packageNameString = String.valueOf(packageName);
            Log.e("WearablePkgInstaller", packageNameString.length() != 0 ? "Could not find dataItem for package: ".concat(packageNameString) : new String("Could not find dataItem for package: "));
            return null;
        }
        DataMap item = DataMapItem.fromDataItem(dataItem).getDataMap();
        // download_only defaults to false when absent, which routes the lookup to the wearables
        // assets.
        if (item.getBoolean("download_only", false)) {
            // The cache file is looked up by fileNeeded, not by packageName.
            File embeddedApkFile = getCachedApkForPackageWithName(context, fileNeeded);
            try {
                // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY; a missing cache file yields
                // null instead of an exception.
                return ParcelFileDescriptor.open(embeddedApkFile, 268435456);
            } catch (FileNotFoundException e) {
                return null;
            }
        } else {
            DataMap wearables = item.getDataMap("wearables");
            if (wearables != null) {
                // Scans the keys for an exact match with fileNeeded, so fileNeeded must be
                // non-null whenever wearables has entries. A matching entry without a nested map
                // or an apk asset falls through to the error log below.
                for (String key : wearables.keySet()) {
                    if (fileNeeded.equals(key)) {
                        DataMap wearable = wearables.getDataMap(key);
                        if (wearable != null) {
                            Asset asset = wearable.getAsset("apk");
                            if (asset != null) {
                                return getFdForAssetOrNull(asset);
                            }
                        }
                    }
                }
            }
            String packageNameString = String.valueOf(packageName);
            String fileNeededString = String.valueOf(fileNeeded);
            Log.e("WearablePkgInstaller", new StringBuilder(packageNameString.length() + 45 + fileNeededString.length()).append("Did not find an asset for ").append(packageName).append("; wearable package ").append(fileNeeded).toString());
            return null;
        }
    }

    /**
     * Each call builds a new CwFilesDir over the embedded_apks directory, the same directory
     * getCachedApkForPackageWithName reads from.
     */
    public static CwFilesDir getCachedApkDirectory(Context context) {
        return new CwFilesDir(context, "embedded_apks");
    }

    public static File getCachedApkForPackageWithName(Context context, String packageName) {
        return getCachedApkDirectory(context).getFile(packageName);
    }

    /**
     * Blocks on the shared client for the asset's descriptor, and logs the status and returns null
     * when the call fails.
     */
    public static ParcelFileDescriptor getFdForAssetOrNull(Asset asset) {
        DataApi.GetFdForAssetResult safeAssetResult = (DataApi.GetFdForAssetResult) WearableHost.await(Wearable.DataApi.getFdForAsset(WearableHost.getSharedClient(), asset));
        if (safeAssetResult.mStatus.isSuccess()) {
            return safeAssetResult.getFd();
        }
        String status = String.valueOf(safeAssetResult.mStatus);
        Log.e("WearablePkgInstaller", new StringBuilder(String.valueOf(status).length() + 20).append("Error finding asset ").append(status).toString());
        return null;
    }

    /**
     * Appends the package's granted and ungranted permission lists to the caller's lists without
     * clearing them, so both lists must be non-null. Returns false when the data item cannot be
     * read and true otherwise, even when neither key is present and nothing is added.
     */
    public static boolean getPermissionsForPackage(Context context, String packageName, List<String> hostGrantedPermissions, List<String> hostDeniedPermissions) {
        if (packageName == null) {
            throw new IllegalStateException("Either package name or perms list were null.");
        }
        DataItemBuffer dataItems = (DataItemBuffer) WearableHost.await(Wearable.DataApi.getDataItems(WearableHost.getSharedClient(), WearableHostUtil.pathToWearUri(getDataItemPathFromPackageName(context, packageName)), 0));
        if (!dataItems.mStatus.isSuccess()) {
            String status = String.valueOf(dataItems.mStatus);
            String packageNameString = String.valueOf(packageName);
            Log.e("WearablePkgInstaller", new StringBuilder(packageNameString.length() + 35 + String.valueOf(status).length()).append("Error finding asset for package: ").append(packageName).append(": ").append(status).toString());
            dataItems.release();
            return false;
        }
        DataItem dataItem = WearableHostUtil.getFirstDataItemAndRelease(dataItems);
        if (dataItem == null) {
            String packageNameString = String.valueOf(packageName);
            Log.e("WearablePkgInstaller", new StringBuilder(packageNameString.length() + 63).append("Could not find dataItem for package: ").append(packageName).append(" while getting permissions").toString());
            return false;
        }
        DataMap item = DataMapItem.fromDataItem(dataItem).getDataMap();
        if (item.containsKey("host_granted_permissions")) {
            hostGrantedPermissions.addAll(item.getStringArrayList("host_granted_permissions"));
        }
        if (item.containsKey("host_ungranted_permissions")) {
            hostDeniedPermissions.addAll(item.getStringArrayList("host_ungranted_permissions"));
        }
        return true;
    }

    /**
     * Local edition devices use the V1 prefix. A change here moves both the path built for a
     * package and the prefix that getPackageNameFromDataItemPath accepts.
     */
    public static String getPackagePrependPath(Context context) {
        FeatureManager featureManager = (FeatureManager) FeatureManager.INSTANCE.get(context);
        return featureManager.isLocalEditionDevice() ? Constants.PACKAGE_PREPEND_PATH_V1 : Constants.PACKAGE_PREPEND_PATH;
    }

    /**
     * The input is divided by 1000, so it is taken as milliseconds, then split into days, hours,
     * minutes and seconds. Two or more of the top unit rounds the next unit half up into it;
     * exactly one of the top unit shows both units, with singular or plural wording chosen by
     * whether the second unit is 1. For example 90061000 gives 1 day, 1 hour, 1 minute and 1
     * second, and uses durationDayHour with 1 and 1.
     */
    public static String formatShortElapsedTime(Context context, long rawElapsedSeconds) {
        long elapsedSeconds = rawElapsedSeconds / 1000;
        int elapsedDays = 0;
        if (elapsedSeconds >= 86400) {
            elapsedDays = (int) (elapsedSeconds / 86400);
            elapsedSeconds -= 86400 * elapsedDays;
        }
        int elapsedHours = 0;
        if (elapsedSeconds >= 3600) {
            elapsedHours = (int) (elapsedSeconds / 3600);
            elapsedSeconds -= elapsedHours * 3600;
        }
        int elapsedMinutes = 0;
        if (elapsedSeconds >= 60) {
            elapsedMinutes = (int) (elapsedSeconds / 60);
            elapsedSeconds -= elapsedMinutes * 60;
        }
        int elapsedSeconds2 = (int) elapsedSeconds;
        if (elapsedDays >= 2) {
            // With 2 days 13 hours, (13 + 12) / 24 adds 1 and gives 3 days; 2 days 11 hours stays
            // 2.
            int days = ((elapsedHours + 12) / 24) + elapsedDays;
            return context.getResources().getQuantityString(R.plurals.durationDays, days, new Object[]{Integer.valueOf(days)});
        } else if (elapsedDays > 0) {
            if (elapsedHours != 1) {
                return context.getString(R.string.durationDayHours, new Object[]{Integer.valueOf(elapsedDays), Integer.valueOf(elapsedHours)});
            }
            return context.getString(R.string.durationDayHour, new Object[]{Integer.valueOf(elapsedDays), Integer.valueOf(elapsedHours)});
        } else if (elapsedHours >= 2) {
            // With 2 hours 45 minutes, (45 + 30) / 60 adds 1 and gives 3 hours.
            int hours = ((elapsedMinutes + 30) / 60) + elapsedHours;
            return context.getResources().getQuantityString(R.plurals.durationHours, hours, new Object[]{Integer.valueOf(hours)});
        } else if (elapsedHours > 0) {
            if (elapsedMinutes != 1) {
                return context.getString(R.string.durationHourMinutes, new Object[]{Integer.valueOf(elapsedHours), Integer.valueOf(elapsedMinutes)});
            }
            return context.getString(R.string.durationHourMinute, new Object[]{Integer.valueOf(elapsedHours), Integer.valueOf(elapsedMinutes)});
        } else if (elapsedMinutes >= 2) {
            // 2 minutes 30 seconds rounds to 3 minutes; 2 minutes 29 seconds stays 2.
            int minutes = elapsedMinutes + ((elapsedSeconds2 + 30) / 60);
            return context.getResources().getQuantityString(R.plurals.durationMinutes, minutes, new Object[]{Integer.valueOf(minutes)});
        } else if (elapsedMinutes > 0) {
            if (elapsedSeconds2 != 1) {
                return context.getString(R.string.durationMinuteSeconds, new Object[]{Integer.valueOf(elapsedMinutes), Integer.valueOf(elapsedSeconds2)});
            }
            return context.getString(R.string.durationMinuteSecond, new Object[]{Integer.valueOf(elapsedMinutes), Integer.valueOf(elapsedSeconds2)});
        } else if (elapsedSeconds2 != 1) {
            return context.getString(R.string.durationSeconds, new Object[]{Integer.valueOf(elapsedSeconds2)});
        } else {
            return context.getString(R.string.durationSecond, new Object[]{Integer.valueOf(elapsedSeconds2)});
        }
    }

    /**
     * Sends an implicit broadcast with the EndCall action and a command extra of end_call; no
     * package is set, so any receiver registered for that action can get it.
     */
    public static void sendEndCallBroadcast(Context context) {
        Bundle b = new Bundle();
        b.putString("command", "end_call");
        Intent eia = new Intent();
        eia.setAction("com.google.android.clockwork.companion.incomingcall.EndCall");
        eia.putExtras(b);
        context.sendBroadcast(eia);
    }

    /**
     * Accepts every row, whatever its contents.
     */
    @Override
    public final boolean shouldUseRow(DataMap dataMap) {
        return true;
    }
}
