/*
 * Parcelable version record of a wearable package: an int versionCode and a non-null versionName,
 * written and read in that order. equals, hashCode and toString all use both fields.
 */
package com.google.android.clockwork.home.localedition.packages.client;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;


import com.google.common.base.Preconditions;

public class WearablePackage implements Parcelable {
    public static final Creator<WearablePackage> CREATOR;
    public final int versionCode;
    public final String versionName;

    static {
        CREATOR = new WearablePackageCreator();
    }

    public WearablePackage(Parcel parcel) {
        super();
        this.versionCode = parcel.readInt();
        String versionName = parcel.readString();
        // A null name in the parcel throws NullPointerException here.
        Preconditions.checkNotNull(versionName);
        this.versionName = versionName;
    }

    /**
     * versionName must be non-null, because equals and toString dereference it.
     */
    public WearablePackage(int versionCode, String versionName) {
        super();
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    @Override  // java.lang.Object
    public final boolean equals(Object o) {
        if(!(o instanceof WearablePackage)) {
            return false;
        }
        return this.versionCode == ((WearablePackage)o).versionCode && this.versionName.equals(((WearablePackage)o).versionName);
    }

    @Override  // java.lang.Object
    public final int hashCode() {
        return Objects.hash(new Object[]{this.versionCode, this.versionName});
    }

    @Override  // java.lang.Object
    public final String toString() {
        int versionCode = this.versionCode;
        String versionName = this.versionName;
        // 45 is the 34 literal characters (15 + 16 + 3) plus 11, the length of Integer.MIN_VALUE
        // written out. That is the longest text an int can produce.
        return new StringBuilder(versionName.length() + 45).append("{ versionCode=\'").append(versionCode).append("\', versionName=\'").append(versionName).append("\' }").toString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override  // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.versionCode);
        parcel.writeString(this.versionName);
    }
}
