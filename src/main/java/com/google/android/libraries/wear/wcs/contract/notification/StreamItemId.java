/*
 * Identifies a stream item by four fields and supports equality, hashing, string output and Parcel
 * transfer. Every instance is made from a StreamItemId$Builder, either directly or by the CREATOR,
 * which reads a Parcel into a builder.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import android.os.Parcel;
import android.os.Parcelable;


/** Identifies a stream item by package name, tag, id and an optional notification key. */
public final class StreamItemId implements Parcelable {

  /** The package name creating the stream item. */
  public final String packageName;

  /** The tag of the item. */
  public final String tag;

  /** The id of the item. */
  public final int id;

  /** An optional notification key used for comparing */
  public final String notifKey;

  /**
   * The package name is the only required field; tag and notifKey may be null, and id stays 0 if
   * it was never set.
   */
  StreamItemId(StreamItemId$Builder builder) {
    String packageName = builder.packageName;
    Preconditions.checkNotNull(packageName);
    this.packageName = packageName;
    this.tag = builder.tag;
    this.id = builder.id;
    this.notifKey = builder.notifKey;
  }

  public int describeContents() {
    return 0;
  }

  public boolean equals(Object o) {
    if (!(o instanceof StreamItemId)) {
      return false;
    }
    StreamItemId streamItemId = (StreamItemId) o;
    String tag = this.tag;
    // All four fields take part, and a null tag or notification key equals only null.
    return (tag == null ? streamItemId.tag == null : tag.equals(streamItemId.tag))
        && (this.notifKey == null ? streamItemId.notifKey == null
          : this.notifKey.equals(streamItemId.notifKey))
        && this.packageName.equals(streamItemId.packageName)
        && this.id == streamItemId.id;
  }

  public int hashCode() {
    int tagHash;
    int notifKeyHash = 0;
    int packageHash = this.packageName == null ? 0 : this.packageName.hashCode();
    int hashCode = (packageHash + 31) * 31;
    int id = this.id;
    String tag = this.tag;
    if (tag == null) {
      tagHash = 0;
    } else {
      tagHash = tag.hashCode();
    }
    // Each field is folded in with a multiplier of 31. For a package hash of 1, id 2 and a null
    // tag and notifKey: (1 + 31) * 31 = 992, then (992 + 2) * 31 = 30814, then 30814 * 31 =
    // 955234, plus 0.
    int result = ((hashCode + id) * 31 + tagHash) * 31;
    String notifKey = this.notifKey;
    if (notifKey != null) {
      notifKeyHash = notifKey.hashCode();
    }
    return result + notifKeyHash;
  }

  public String toString() {
    MoreObjects.ToStringHelper tsh = MoreObjects.toStringHelper(this);
    // A null tag or notifKey is left out of the text.
    tsh.omitNullValues();
    tsh.add("notifKey", this.notifKey);
    tsh.add("packageName", this.packageName);
    tsh.add("tag", this.tag);
    tsh.add("id", this.id);
    return tsh.toString();
  }

  /**
   * Writes the fields in the order StreamItemId$1 reads them.
   */
  public void writeToParcel(Parcel p, int f) {
    p.writeString(this.packageName);
    p.writeString(this.tag);
    p.writeInt(this.id);
    p.writeString(this.notifKey);
  }

  public static final Creator<StreamItemId> CREATOR = new StreamItemId$1();
}
