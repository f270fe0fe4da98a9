/*
 * Parcelable record of a wearable package: version code and name, plus an optional display name,
 * size and icon bitmap. The parcel constructor always reads the version code and name, and reads
 * the other three only if data remains. A two-field parcel therefore parses with a null name, size
 * 0 and a null icon. Icons take part in equals and hashCode only through their width and height.
 */
package com.google.android.clockwork.home.localedition.packages.client;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;


import com.google.common.base.Preconditions;

public class WearablePackage2 implements Parcelable {
    public static final Creator<WearablePackage2> CREATOR;
    public final Bitmap icon;
    public final String name;
    public final long size;
    public final int versionCode;
    public final String versionName;

    static {
        CREATOR = new WearablePackage2Creator();
    }

    public WearablePackage2(Parcel parcel) {
        super();
        this.versionCode = parcel.readInt();
        String versionName = parcel.readString();
        // A null version name in the parcel throws NullPointerException here.
        Preconditions.checkNotNull(versionName);
        this.versionName = versionName;
        // Older senders only write version code and name.
        if(parcel.dataAvail() == 0) {
            this.name = null;
            this.size = 0;
            this.icon = null;
        } else {
            // Read in the order writeToParcel uses: name, then size, then icon.
            this.name = parcel.readString();
            this.size = parcel.readLong();
            this.icon = parcel.readParcelable(Bitmap.class.getClassLoader());
        }
    }

    /**
     * versionName must be non-null, since equals and toString dereference it. name and icon may be
     * null.
     */
    public WearablePackage2(String name, int versionCode, String versionName, long size, Bitmap icon) {
        super();
        this.name = name;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.size = size;
        this.icon = icon;
    }

    @Override  // java.lang.Object
    public final boolean equals(Object o) {
        if(!(o instanceof WearablePackage2)) {
            return false;
        }
        // Icons match when both are null, or when both are present with equal width and height.
        // Pixels are not compared, and a null icon never matches a present one.
        boolean iconIsEquivalent = this.icon == null && ((WearablePackage2)o).icon == null ? true : this.icon != null && ((WearablePackage2)o).icon != null && this.icon.getWidth() == ((WearablePackage2)o).icon.getWidth() && this.icon.getHeight() == ((WearablePackage2)o).icon.getHeight() ? true : false;
        return this.versionCode == ((WearablePackage2)o).versionCode && this.versionName.equals(((WearablePackage2)o).versionName) && Objects.equals(this.name, ((WearablePackage2)o).name) && this.size == ((WearablePackage2)o).size && iconIsEquivalent;
    }

    @Override  // java.lang.Object
    public final int hashCode() {
        // Hashes the icon's width and height, or null for each when there is no icon, so objects
        // that are equal under equals get the same hash.
        return Objects.hash(new Object[]{this.versionCode, this.versionName, this.name, this.size, this.icon == null ? null : this.icon.getWidth(), this.icon == null ? null : this.icon.getHeight()});
    }

    @Override  // java.lang.Object
    public final String toString() {
        int versionCode = this.versionCode;
        String versionName = this.versionName;
        String name = this.name;
        long size = this.size;
        String icon = String.valueOf(this.icon);
        // 87 is 56 literal characters (15 + 16 + 9 + 8 + 7 + 1), plus 11 for the int and 20 for
        // the long. Those are the lengths of Integer.MIN_VALUE and Long.MIN_VALUE written out.
        return new StringBuilder(versionName.length() + 87 + String.valueOf(name).length() + icon.length()).append("{ versionCode=\'").append(versionCode).append("\', versionName=\'").append(versionName).append("\', name=\'").append(name).append("\', size=").append(size).append(", icon=").append(icon).append("}").toString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override  // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.versionCode);
        parcel.writeString(this.versionName);
        parcel.writeString(this.name);
        parcel.writeLong(this.size);
        // A null icon is written as a null marker and reads back as null.
        parcel.writeParcelable(this.icon, 0);
    }
}
