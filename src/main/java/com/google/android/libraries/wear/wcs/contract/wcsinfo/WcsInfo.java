/*
 * Abstract value holding eleven int API versions; the concrete class and builder are generated and
 * reached through newBuilder. writeToParcel writes the versions one int each in getter order, and
 * CREATOR reads eleven ints back into the setters in that same order. The two lists must be edited
 * together: a version added or moved on only one side puts every later value in the wrong field.
 * For example, swapping two writes would hand the tiles version to the ongoing activity setter.
 */
package com.google.android.libraries.wear.wcs.contract.wcsinfo;

import android.os.Parcel;
import android.os.Parcelable;

/** The version of each API the core services app offers, passed via IPC. */
public abstract class WcsInfo implements Parcelable {
  public abstract int getWcsInfoApiVersion();

  public abstract int getCompanionConnectionStatusApiVersion();

  public abstract int getCompanionRemoteActionApiVersion();

  public abstract int getComplicationsApiVersion();

  public abstract int getHeadsUpNotificationApiVersion();

  public abstract int getMediaControlApiVersion();

  public abstract int getNotificationApiVersion();

  public abstract int getOngoingActivityApiVersion();

  public abstract int getTilesApiVersion();

  public abstract int getWcsWatchFaceEditingApiVersion();

  public abstract int getWatchFacePickerApiVersion();

  /**
   * The reader carries no field tags, only position, so the parcel must have been written by this
   * class's writeToParcel.
   */
  public static final Creator<WcsInfo> CREATOR =
      new Creator<WcsInfo>() {
        @Override
        public WcsInfo createFromParcel(Parcel in) {
          // Reads in writeToParcel's order, the order of the properties.
          return newBuilder()
              .setWcsInfoApiVersion(in.readInt())
              .setCompanionConnectionStatusApiVersion(in.readInt())
              .setCompanionRemoteActionApiVersion(in.readInt())
              .setComplicationsApiVersion(in.readInt())
              .setHeadsUpNotificationApiVersion(in.readInt())
              .setMediaControlApiVersion(in.readInt())
              .setNotificationApiVersion(in.readInt())
              .setOngoingActivityApiVersion(in.readInt())
              .setTilesApiVersion(in.readInt())
              .setWcsWatchFaceEditingApiVersion(in.readInt())
              .setWatchFacePickerApiVersion(in.readInt())
              .build();
        }

        @Override
        public WcsInfo[] newArray(int size) {
          return new WcsInfo[size];
        }
      };

  /**
   * Each call returns a new generated builder; CREATOR uses it to rebuild a parceled WcsInfo.
   */
  public static WcsInfo$Builder newBuilder() {
    return new AutoValue_WcsInfo$Builder();
  }

  @Override
  public int describeContents() {
    // Only ints are written, so no file descriptors are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getWcsInfoApiVersion());
    dest.writeInt(getCompanionConnectionStatusApiVersion());
    dest.writeInt(getCompanionRemoteActionApiVersion());
    dest.writeInt(getComplicationsApiVersion());
    dest.writeInt(getHeadsUpNotificationApiVersion());
    dest.writeInt(getMediaControlApiVersion());
    dest.writeInt(getNotificationApiVersion());
    dest.writeInt(getOngoingActivityApiVersion());
    dest.writeInt(getTilesApiVersion());
    dest.writeInt(getWcsWatchFaceEditingApiVersion());
    // This is the last int; a new version should be written after it and read last in CREATOR so
    // that earlier positions stay put.
    dest.writeInt(getWatchFacePickerApiVersion());
  }
}
