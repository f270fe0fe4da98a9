package com.google.android.libraries.wear.wcs.contract.notification;

import com.google.common.base.Preconditions;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;


/** Unique identifier for a Notification Stream object. */
public class RemoteStreamItemId implements Parcelable {

  private static final String REMOTE_STREAM_ITEM_ID_PREFIX = "/bridger/stream_item";

  private static final String KEY_CREATOR_NODE_ID = "creatorNodeId";

  private static final String KEY_ITEM_ID = "itemId";

  private static final String NULL_TAG_PATH_PART = "null_tag";

  /** The on-device-unique identifier for a non-dismissed item in a notification stream. */
  public final StreamItemIdAndRevision itemId;

  /** The original creator node for notification. */
  public final String creatorNodeId;

  /**
   * Creates a RemoteStreamItemId with the contained creator node and item ID and revision
   * information.
   */
  public RemoteStreamItemId(String creatorNodeId, StreamItemIdAndRevision itemId) {
    this.creatorNodeId = creatorNodeId;
    this.itemId = itemId;
  }

  /** Unwraps GMS and URL decoding and returns them back to normal string. */
  static String safeDecodeFromGms(String notificationKey) {
    // Tildes are used to escape special characters.
    return Uri.decode(notificationKey.replace('~', '%'));
  }

  /** Wraps with URL encoding and GMS and encoding to make sure it is ready for passing GMS. */
  static String safeEncodeForGms(String notificationKey) {
    // Null becomes an empty string, which decodes back as "" rather than null. Example: "a:b~c"
    // becomes "a%3Ab~c" via Uri.encode, "a%3Ab%7Ec" after tilde escaping, and finally "a~3Ab~7Ec";
    // decoding reverses these steps. Uri.encode leaves tildes alone, so without the %7E step a
    // literal tilde would decode as an escape.
    if (notificationKey == null) {
      return "";
    }
    // Tildes are used to escape special characters.
    String tildeEscaped = Uri.encode(notificationKey).replace("~", "%7E");
    // Replace the percent to tilde to make it safe to pass GMS.
    return tildeEscaped.replace('%', '~');
  }

  /**
   * Creates a RemoteStreamItemId from a given encoded GMS-compatible path.
   *
   * @param uriPath a {@code wire-safe} uriPath encoded by Android Bridger
   * @return a fully populated RemoteStreamItemId
   * @throws IllegalArgumentException if uriPath is malformed in some way
   */
  public static RemoteStreamItemId fromWireSafeUriPath(
      String uriPath, long originalRevision, long revision) {
    // The limit of 6 keeps any colon past the fifth inside the last part. Encoded fields contain
    // no raw colons because Uri.encode escapes them.
    String[] parts = uriPath.split(":", 6);
    int numParts = parts.length;
    // Five parts are required: prefix, creator node, package, id and tag. A sixth part is the
    // optional notification key.
    if (numParts < 5 || !parts[0].equals(REMOTE_STREAM_ITEM_ID_PREFIX)) {
      throw new IllegalArgumentException("Invalid RemoteStreamItemId path: " + uriPath);
    }

    String creatorNodeId = safeDecodeFromGms(parts[1]);
    String packageName = safeDecodeFromGms(parts[2]);
    // A non-numeric id throws NumberFormatException, which is itself an IllegalArgumentException.
    int id = Integer.parseInt(parts[3]);
    String tag = NULL_TAG_PATH_PART.equals(parts[4]) ? null : safeDecodeFromGms(parts[4]);

    // If the notifKey is missing from the path entirely, just mark it null.
    String notifKey = numParts == 6 ? safeDecodeFromGms(parts[5]) : null;

    StreamItemIdAndRevision$Builder itemId = StreamItemIdAndRevision.newBuilder();
    itemId.setPackageName(packageName);
    itemId.setTag(tag);
    itemId.setId(id);
    itemId.setNotifKey(notifKey);
    itemId.setRevision(revision);
    itemId.setOriginalRevision(originalRevision);
    // The path carries no update count, so parsed IDs always get -1.
    itemId.setUpdateCount(-1);

    return new RemoteStreamItemId(creatorNodeId, itemId.build());
  }

  /**
   * Encodes the StreamItemId as a {@code String} in {@code wire-safe} string conforming to URI path
   * standards using a common representation.
   *
   * @return a wire-safe string representation of RemoteStreamItemId
   */
  public String toWireSafeUriPath() {
    // Field order and separators must match fromWireSafeUriPath. A null tag is written as
    // "null_tag" and read back as null.
    StringBuilder sb = new StringBuilder(REMOTE_STREAM_ITEM_ID_PREFIX);
    sb.append(":");
    sb.append(safeEncodeForGms(creatorNodeId));
    sb.append(":");
    sb.append(safeEncodeForGms(itemId.packageName));
    sb.append(":");
    sb.append(itemId.id);
    sb.append(":");
    sb.append(
        safeEncodeForGms(itemId.tag == null ? NULL_TAG_PATH_PART : itemId.tag));

    // Omitting the key yields a five-part path, which the parser reads as a null key.
    if (itemId.notifKey != null) {
      sb.append(":");
      sb.append(safeEncodeForGms(itemId.notifKey));
    }

    return sb.toString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof RemoteStreamItemId)) {
      return false;
    }
    RemoteStreamItemId other = (RemoteStreamItemId) obj;
    return creatorNodeId.equals(other.creatorNodeId) && itemId.equals(other.itemId);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {creatorNodeId, itemId});
  }

  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putBundle(KEY_ITEM_ID, itemId.toBundle());
    bundle.putString(KEY_CREATOR_NODE_ID, creatorNodeId);
    return bundle;
  }

  public static RemoteStreamItemId fromBundle(Bundle bundle) {
    // Returns null when the bundle, the item bundle, the parsed item or the creator node ID is
    // missing.
    if (bundle == null) return null;
    Bundle idBundle = bundle.getBundle(KEY_ITEM_ID);
    if (idBundle == null) {
      return null;
    }
    StreamItemIdAndRevision itemId = StreamItemIdAndRevision.fromBundle(idBundle);
    String creatorNodeId = bundle.getString(KEY_CREATOR_NODE_ID);

    return itemId != null && creatorNodeId != null
        ? new RemoteStreamItemId(creatorNodeId, itemId)
        : null;
  }

  /** Creates RemoteStreamItemId from a parcel. */
  RemoteStreamItemId(Parcel in) {
    creatorNodeId = in.readString();
    Preconditions.checkNotNull(creatorNodeId);
    // The item is read inline, with no class name, to match writeToParcel calling
    // itemId.writeToParcel directly.
    itemId = (StreamItemIdAndRevision) StreamItemIdAndRevision.CREATOR.createFromParcel(in);
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(creatorNodeId);
    itemId.writeToParcel(out, flags);
  }

  public static final Parcelable.Creator<RemoteStreamItemId> CREATOR =
      new RemoteStreamItemIdCreator();

  @Override
  public String toString() {
    return "RemoteStreamItemId[" + itemId + ", creatorNodeId=" + creatorNodeId + "]";
  }
}
