package com.google.android.clockwork.storage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Storage used by one app, as the storage stats request delivers it in the EXTRA_STORAGE_ENTRIES
 * list: the app's label and package, its total size and the app and data parts of it, in bytes.
 */
public final class AppStorageInfo implements Parcelable {
    public static final Parcelable.Creator<AppStorageInfo> CREATOR =
            new Parcelable.Creator<AppStorageInfo>() {
                @Override
                public AppStorageInfo createFromParcel(Parcel in) {
                    return new AppStorageInfo(in.readString(), in.readString(), in.readLong(), in.readLong(),
                            in.readLong());
                }

                @Override
                public AppStorageInfo[] newArray(int size) {
                    return new AppStorageInfo[size];
                }
            };

    public final String appName;
    public final String packageName;
    public final long size;
    public final long appSize;
    public final long dataSize;

    public AppStorageInfo(String appName, String packageName, long size, long appSize, long dataSize) {
        this.appName = appName;
        this.packageName = packageName;
        this.size = size;
        this.appSize = appSize;
        this.dataSize = dataSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appName);
        dest.writeString(packageName);
        dest.writeLong(size);
        dest.writeLong(appSize);
        dest.writeLong(dataSize);
    }
}
