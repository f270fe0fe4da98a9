/*
 * Identifies a group by a package name and a group string, orders groups by package first and then
 * group, and carries them through a Parcel as those two strings.
 */
package com.google.android.clockwork.common.stream;

import com.google.common.base.MoreObjects;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ComparisonChain;

public class StreamItemGroupId implements Parcelable, Comparable {
    public static final Parcelable.Creator CREATOR = new StreamItemGroupIdCreator();

    public final String packageName;

    public final String group;

    public StreamItemGroupId(Parcel parcel) {
        // Java evaluates arguments left to right, so packageName is read first, matching
        // writeToParcel.
        this(parcel.readString(), parcel.readString());
    }

    public StreamItemGroupId(String packageName, String group) {
        this.packageName = packageName;
        this.group = group;
    }

    @Override
    public final int compareTo(Object other) {
        // Both fields must be non-null here and in equals; an argument of another type throws
        // ClassCastException.
        StreamItemGroupId otherStreamItemGroupId = (StreamItemGroupId) other;
        return ComparisonChain.start()
            .compare(packageName, otherStreamItemGroupId.packageName)
            .compare(group, otherStreamItemGroupId.group)
            .result();
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof StreamItemGroupId)
            && group.equals(((StreamItemGroupId) other).group)
            && packageName.equals(((StreamItemGroupId) other).packageName);
    }

    @Override
    public final int hashCode() {
        // Computes 31 * (31 + hash(packageName)) + hash(group), with null as 0; package "a" and
        // group "" give (97 + 31) * 31 + 0 = 3968.
        String str = packageName;
        int hashCode = (str != null ? str.hashCode() : 0) + 31;
        String str2 = group;
        return (hashCode * 31) + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        MoreObjects.ToStringHelper stringHelper = MoreObjects.toStringHelper(this);
        stringHelper.add("package", packageName);
        stringHelper.add("group", group);
        return stringHelper.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The order must match the Parcel constructor.
        out.writeString(packageName);
        out.writeString(group);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
