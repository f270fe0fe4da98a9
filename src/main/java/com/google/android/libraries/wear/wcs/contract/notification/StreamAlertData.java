/*
 * Parcelable value holding the item to alert on, a vibration pattern, an alert-only-once flag and
 * the ID to alert with. writeToParcel and the Parcel constructor must use the same field order:
 * alerting item, vibration array, once flag as an int, then alerting ID. equals and hashCode
 * compare the vibration array by its content.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import java.util.Arrays;

/**
 * Describes an alert for a specific stream item.
 */
@SuppressWarnings("ParcelableCreator")
public class StreamAlertData implements Parcelable {

  private final TopLevelStreamItem alertingItem;
  /**
   * Stored as given, and the getter returns this same array reference.
   */
  private final long[] vibrationPattern;
  private final boolean onlyAlertOnce;

  /**
   * The StreamItemId of the item to be alerted. This may not be the same as the ID of
   * {@link #alertingItem}.
   */
  private final StreamItemIdAndRevision alertingId;

  public StreamAlertData(
      TopLevelStreamItem alertingItem,
      long[] vibrationPattern,
      boolean onlyAlertOnce,
      StreamItemIdAndRevision alertingId) {
    this.alertingItem = alertingItem;
    this.vibrationPattern = vibrationPattern;
    this.onlyAlertOnce = onlyAlertOnce;
    this.alertingId = alertingId;
  }

  /**
   * The stream item this alert belongs to.
   */
  public TopLevelStreamItem getAlertingItem() {
    return alertingItem;
  }

  public long[] getVibrationPattern() {
    return vibrationPattern;
  }

  /**
   * Whether to alert the user only once.
   */
  public boolean getAlertOnlyOnce() {
    return onlyAlertOnce;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(alertingItem, flags);
    dest.writeLongArray(vibrationPattern);
    // The once flag is written inverted: true becomes 0 and false becomes 1. The Parcel
    // constructor reads 0 as true, so these two lines must change together.
    dest.writeInt(onlyAlertOnce ? 0 : 1);
    dest.writeParcelable(alertingId, flags);
  }

  StreamAlertData(Parcel src) {
    // Passing each type's class loader lets readParcelable load the concrete class while
    // unmarshalling.
    alertingItem =
        (TopLevelStreamItem) src.readParcelable(TopLevelStreamItem.class.getClassLoader());
    vibrationPattern = src.createLongArray();
    onlyAlertOnce = (src.readInt() == 0);
    alertingId = src.readParcelable(StreamItemIdAndRevision.class.getClassLoader());
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode makes equal pattern contents give equal hashes, which matches the
    // Arrays.equals check in equals.
    return Objects.hash(
        getAlertingItem(),
        Arrays.hashCode(getVibrationPattern()),
        getAlertOnlyOnce(),
        getAlertingId());
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof StreamAlertData) {
      StreamAlertData that = (StreamAlertData) obj;
      // Vibration patterns are compared element by element rather than by reference, while the
      // other values use Objects.equals or ==.
      return Objects.equals(this.getAlertingItem(), that.getAlertingItem())
          && Objects.equals(this.getAlertingId(), that.getAlertingId())
          && Arrays.equals(this.getVibrationPattern(), that.getVibrationPattern())
          && this.getAlertOnlyOnce() == that.getAlertOnlyOnce();
    }
    return false;
  }

  public static final Parcelable.Creator<StreamAlertData> CREATOR = new StreamAlertDataCreator();

  /** Returns the StreamItemId of the item to alert on. */
  public StreamItemIdAndRevision getAlertingId() {
    return alertingId;
  }

  @Override
  public String toString() {
    return "StreamAlertData["
        + "itemId:"
        + alertingItem.getId()
        + ", alertingId:"
        + alertingId
        + ", vibration:"
        + Arrays.toString(vibrationPattern)
        + ", alertOnlyOnce:"
        + onlyAlertOnce;
  }
}
