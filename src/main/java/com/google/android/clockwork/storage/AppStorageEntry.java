package com.google.android.clockwork.storage;

import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataMap;

/** One app's storage figures with its icon, as published in the storage stats data item. */
public final class AppStorageEntry {
    public final AppStorageInfo appInfo;
    public final Asset icon;

    public AppStorageEntry(AppStorageInfo appInfo, Asset icon) {
        this.appInfo = appInfo;
        this.icon = icon;
    }

    /** The entry as a DataMap under the keys the phone reads. */
    public static DataMap toMap(AppStorageEntry entry) {
        DataMap entryMap = new DataMap();
        entryMap.putString("app_name", entry.appInfo.appName);
        entryMap.putString("package_name", entry.appInfo.packageName);
        entryMap.putLong("app_total_size", entry.appInfo.size);
        entryMap.putLong("app_size", entry.appInfo.appSize);
        entryMap.putLong("data_size", entry.appInfo.dataSize);
        entryMap.putAsset("app_icon", entry.icon);
        return entryMap;
    }
}
