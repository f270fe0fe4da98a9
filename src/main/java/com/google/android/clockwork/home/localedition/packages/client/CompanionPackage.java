/*
 * Parcelable pair of a package name and an optional WearablePackage, read back element by element
 * when a GetPackagesResponse is unparceled. writeToParcel writes the name string and then the
 * nested parcelable, and the parcel constructor reads them in that same order. equals and hashCode
 * cover both fields, and the wearable part may be null.
 */
package com.google.android.clockwork.home.localedition.packages.client;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;


import com.google.common.base.Preconditions;

public class CompanionPackage implements Parcelable {
    public static final Creator<CompanionPackage> CREATOR;
    public final String packageName;
    public final WearablePackage wearablePackage;

    static {
        CREATOR = new CompanionPackageCreator();
    }

    public CompanionPackage(Parcel parcel) {
        super();
        String packageName = parcel.readString();
        // A null name in the parcel throws NullPointerException here, rather than later in equals
        // or toString.
        Preconditions.checkNotNull(packageName);
        this.packageName = packageName;
        // Null when the sender wrote a null wearable package.
        this.wearablePackage = parcel.readParcelable(WearablePackage.class.getClassLoader());
    }

    /**
     * packageName must be non-null, because equals and toString dereference it. wearablePackage
     * may be null.
     */
    public CompanionPackage(String packageName, WearablePackage wearablePackage) {
        super();
        this.packageName = packageName;
        this.wearablePackage = wearablePackage;
    }

    @Override  // java.lang.Object
    public final boolean equals(Object o) {
        if(!(o instanceof CompanionPackage)) {
            return false;
        }
        CompanionPackage localPackage = (CompanionPackage)o;
        return this.packageName.equals(localPackage.packageName) && Objects.equals(this.wearablePackage, localPackage.wearablePackage);
    }

    @Override  // java.lang.Object
    public final int hashCode() {
        return Objects.hash(new Object[]{this.packageName, this.wearablePackage});
    }

    @Override  // java.lang.Object
    public final String toString() {
        String packageName = this.packageName;
        String wearablePackage = String.valueOf(this.wearablePackage);
        // The capacity counts 38 literal characters: 15 in "{ packageName='", 20 in "',
        // wearablePackage='", and 3 in "' }". Adding the two value lengths means the builder never
        // has to grow.
        return new StringBuilder(packageName.length() + 38 + String.valueOf(wearablePackage).length()).append("{ packageName=\'").append(packageName).append("\', wearablePackage=\'").append(wearablePackage).append("\' }").toString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override  // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.packageName);
        // Writing null is allowed, and it reads back as null.
        parcel.writeParcelable(this.wearablePackage, 0);
    }
}
