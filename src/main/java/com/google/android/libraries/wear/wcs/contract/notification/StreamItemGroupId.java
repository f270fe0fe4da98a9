/*
 * Holds a package name and group key as an id that can be sorted, hashed and sent through a
 * Parcel. writeToParcel writes the package name and then the group key. The Parcel constructor
 * reads them back in that order and rejects null for either.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

import com.google.common.collect.ComparisonChain;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import android.os.Parcel;
import android.os.Parcelable;


/** Id for a StreamItemGroup */
public class StreamItemGroupId implements Parcelable, Comparable<StreamItemGroupId> {

  public final String packageName;
  public final String groupKey;

  /**
   * Called from StreamItemGroupId$1; checkNotNull throws NullPointerException if either string was
   * written as null.
   */
  StreamItemGroupId(Parcel in) {
    String packageName = in.readString();
    Preconditions.checkNotNull(packageName);
    String groupKey = in.readString();
    Preconditions.checkNotNull(groupKey);
    this.packageName = packageName;
    this.groupKey = groupKey;
  }

  @Override
  public int compareTo(StreamItemGroupId that) {
    // Orders by package name first, and the group key decides only when the package names are
    // equal.
    return ComparisonChain.start().compare(this.packageName, that.packageName)
            .compare(this.groupKey, that.groupKey)
            .result();
  }

  public String toString() {
    MoreObjects.ToStringHelper tsh = MoreObjects.toStringHelper(this);
    tsh.add("package", this.packageName);
    tsh.add("group", this.groupKey);
    return tsh.toString();
  }

  public StreamItemGroupId(String packageName, String groupKey) {
    this.packageName = packageName;
    this.groupKey = groupKey;
  }

  public int describeContents() {
    return 0;
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof StreamItemGroupId)) {
      return false;
    }
    StreamItemGroupId streamItemGroupId = (StreamItemGroupId) obj;
    // Both fields must match, and hashCode uses the same two fields.
    return this.groupKey.equals(streamItemGroupId.groupKey)
        && this.packageName.equals(streamItemGroupId.packageName);
  }

  public int hashCode() {
    int packageHash;
    String packageName = this.packageName;
    int groupHash = 0;
    if (packageName == null) {
      packageHash = 0;
    } else {
      packageHash = packageName.hashCode();
    }
    String groupKey = this.groupKey;
    if (groupKey != null) {
      groupHash = groupKey.hashCode();
    }
    // For a package hash of 1 and a group hash of 2 this gives (1 + 31) * 31 + 2 = 994; a null
    // field counts as 0.
    return ((packageHash + 31) * 31) + groupHash;
  }

  /**
   * The field order here must match the reads in the Parcel constructor.
   */
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(this.packageName);
    parcel.writeString(this.groupKey);
  }

  public static final Creator<StreamItemGroupId> CREATOR = new StreamItemGroupId$1();

}
