/*
 * Carries a stream item's identity together with its revision, original revision and update count,
 * and converts it between forms. toBundle and fromBundle share the KEY_ constants. writeToParcel
 * and StreamItemIdAndRevision$1 share one field order, and toStreamItemId drops the three
 * counters. Equality and hashing use only the four identity fields, so two revisions of the same
 * item compare equal.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.IndentingPrinter;
import unnamed.StateDumpable;

/**
 * Identifies a stream item together with its revision, original revision and update count.
 *
 * @see StreamItemId
 */
public final class StreamItemIdAndRevision implements Parcelable, StateDumpable {

  /** Returns a builder initialized with the values of the given item. */
  public static StreamItemIdAndRevision$Builder newBuilder(StreamItemIdAndRevision itemId) {
    // Copies all seven fields, and calling setPackageName means build() on the result does not
    // throw.
    StreamItemIdAndRevision$Builder builder = newBuilder();
    builder.setId(itemId.id);
    builder.setNotifKey(itemId.notifKey);
    builder.setOriginalRevision(itemId.originalRevision);
    builder.setRevision(itemId.revision);
    builder.setPackageName(itemId.packageName);
    builder.setTag(itemId.tag);
    builder.setUpdateCount(itemId.updateCount);
    return builder;
  }

  public static StreamItemIdAndRevision$Builder newBuilder() {
    return new StreamItemIdAndRevision$Builder();
  }

  /**
   * toBundle and fromBundle share these keys, so renaming one stops bundles written with the old
   * name from being read.
   */
  private static final String KEY_PACKAGE_NAME = "packageName";

  private static final String KEY_TAG = "tag";

  private static final String KEY_ID = "id";

  private static final String KEY_REVISION = "revision";

  private static final String KEY_NOTIF_KEY = "notifKey";

  private static final String KEY_ORIGINAL_REVISION = "originalRevision";

  private static final String KEY_UPDATE_COUNT = "updateCount";

  /** The package name creating the stream item. */
  public final String packageName;

  /** The tag of the item. */
  public final String tag;

  /** The id of the item. */
  public final int id;

  /** An optional notification key used for comparing */
  public final String notifKey;

  /**
   * Holds -1 when fromBundle reads a bundle that lacks this key.
   */
  public final long revision;

  public final long originalRevision;

  /** Number of times a notification is updated. */
  public final int updateCount;

  /**
   * Returns a new StreamItemIdAndRevision from a Bundle, or null if the bundle lacks the package
   * name or the id.
   */
  public static StreamItemIdAndRevision fromBundle(Bundle b) {
    // Only the package name and id are required; a null bundle or a missing required key gives
    // null instead of an exception.
    if (b == null || !b.containsKey(KEY_PACKAGE_NAME) || !b.containsKey(KEY_ID)) {
      return null;
    }
    String packageName = b.getString(KEY_PACKAGE_NAME);
    // A key present with a null value passes containsKey but fails here with NullPointerException.
    Preconditions.checkNotNull(packageName);

    int id = b.getInt(KEY_ID);

    String tag = b.getString(KEY_TAG);

    String notifKey = b.getString(KEY_NOTIF_KEY);

    // Absent counters default to -1, unlike the builder's default of 0, so a bundle holding only a
    // package name and id gives revision, originalRevision and updateCount of -1.
    long revision = b.getLong(KEY_REVISION, -1L);

    long originalRevision = b.getLong(StreamItemIdAndRevision.KEY_ORIGINAL_REVISION, -1L);
    int updateCount = b.getInt(KEY_UPDATE_COUNT, -1);

    StreamItemIdAndRevision$Builder builder = newBuilder();
    builder.setPackageName(packageName);
    builder.setTag(tag);
    builder.setId(id);
    builder.setNotifKey(notifKey);
    builder.setRevision(revision);
    builder.setOriginalRevision(originalRevision);
    builder.setUpdateCount(updateCount);

    return builder.build();
  }

  StreamItemIdAndRevision(StreamItemIdAndRevision$Builder builder) {
    this.packageName = builder.packageName;
    this.tag = builder.tag;
    this.id = builder.id;
    this.notifKey = builder.notifKey;
    this.revision = builder.revision;
    this.originalRevision = builder.originalRevision;
    this.updateCount = builder.updateCount;
  }

  public int describeContents() {
    return 0;
  }

  /**
   * Prints one key-value line per field inside a brace block; the verbose flag does not change the
   * output.
   */
  public void dumpState(IndentingPrinter indentingPrinter, boolean verbose) {
    indentingPrinter.printf("%s {\n", new Object[]{getClass().getSimpleName()});
    indentingPrinter.increaseIndent();
    indentingPrinter.printlnKeyValue("notifKey", this.notifKey);
    indentingPrinter.printlnKeyValue("packageName", this.packageName);
    indentingPrinter.printlnKeyValue("tag", this.tag);
    indentingPrinter.printlnKeyValue("id", this.id);
    indentingPrinter.printlnKeyValue("revision", this.revision);
    indentingPrinter.printlnKeyValue("originalRevision", this.originalRevision);
    indentingPrinter.printlnKeyValue("updateCount", this.updateCount);
    indentingPrinter.decreaseIndent();
    indentingPrinter.println("}");
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof StreamItemIdAndRevision)) {
      return false;
    }
    StreamItemIdAndRevision itemId = (StreamItemIdAndRevision) obj;
    // revision, originalRevision and updateCount are ignored, so items that differ only in those
    // compare equal.
    if (this.tag == null ? itemId.tag != null : !this.tag.equals(itemId.tag)) {
      return false;
    }
    return (this.notifKey == null ? itemId.notifKey == null : this.notifKey.equals(itemId.notifKey))
        && this.packageName.equals(itemId.packageName)
        && this.id == itemId.id;
  }

  public int hashCode() {
    int tagHash;
    int notifKeyHash = 0;
    // Uses the same formula as StreamItemId.hashCode, so an item and its toStreamItemId result
    // hash alike.
    int hashCode = (this.packageName.hashCode() + 31) * 31;
    int id = this.id;
    String tag = this.tag;
    if (tag == null) {
      tagHash = 0;
    } else {
      tagHash = tag.hashCode();
    }
    int result = ((hashCode + id) * 31 + tagHash) * 31;
    String notifKey = this.notifKey;
    if (notifKey != null) {
      notifKeyHash = notifKey.hashCode();
    }
    return result + notifKeyHash;
  }

  /** Returns a bundle representing this StreamItemIdAndRevision. */
  public Bundle toBundle() {
    // Every key is written, even when tag or notifKey is null, so fromBundle on the result finds
    // both required keys.
    Bundle b = new Bundle();
    b.putString(KEY_PACKAGE_NAME, this.packageName);
    b.putInt(KEY_ID, this.id);
    b.putString(KEY_TAG, this.tag);
    b.putString(KEY_NOTIF_KEY, this.notifKey);
    b.putLong(KEY_REVISION, this.revision);
    b.putLong(KEY_ORIGINAL_REVISION, this.originalRevision);
    b.putInt(KEY_UPDATE_COUNT, this.updateCount);
    return b;
  }

  /**
   * Drops revision, originalRevision and updateCount; the StreamItemId constructor throws
   * NullPointerException if packageName is null.
   */
  public StreamItemId toStreamItemId() {
    StreamItemId$Builder builder = new StreamItemId$Builder();
    builder.setNotifKey(this.notifKey);
    builder.setPackageName(this.packageName);
    builder.setId(this.id);
    builder.setTag(this.tag);
    return builder.build();
  }

  public String toString() {
    MoreObjects.ToStringHelper tsh = MoreObjects.toStringHelper(this);
    // A null tag or notifKey is omitted, while the numeric fields always print.
    tsh.omitNullValues();
    tsh.add("notifKey", this.notifKey);
    tsh.add("packageName", this.packageName);
    tsh.add("tag", this.tag);
    tsh.add("id", this.id);
    tsh.add("revision", this.revision);
    tsh.add("originalRevision", this.originalRevision);
    tsh.add("updateCount", this.updateCount);
    return tsh.toString();
  }

  /**
   * The write order must match the reads in StreamItemIdAndRevision$1.
   */
  public void writeToParcel(Parcel p, int f) {
    p.writeString(this.packageName);
    p.writeString(this.tag);
    p.writeInt(this.id);
    p.writeString(this.notifKey);
    p.writeLong(this.revision);
    p.writeLong(this.originalRevision);
    p.writeInt(this.updateCount);
  }

  public static final Creator<StreamItemIdAndRevision> CREATOR = new StreamItemIdAndRevision$1();
}
