/*
 * Abstract chained-setter contract for the eleven API version numbers. It is implemented by the
 * generated builder that WcsInfo.newBuilder returns. WcsInfo's parcel reader calls these setters
 * in exactly this order, one int each.
 */
package com.google.android.libraries.wear.wcs.contract.wcsinfo;

/** Builder for {@link WcsInfo}; every version must be set before build. */
public abstract class WcsInfo$Builder {
  /**
   * This is the first value on the parcel, ahead of the ten per-feature versions.
   */
  public abstract WcsInfo$Builder setWcsInfoApiVersion(int wcsInfoApiVersion);

  public abstract WcsInfo$Builder setCompanionConnectionStatusApiVersion(
      int companionConnectionStatusApiVersion);

  public abstract WcsInfo$Builder setCompanionRemoteActionApiVersion(
      int companionRemoteActionApiVersion);

  public abstract WcsInfo$Builder setComplicationsApiVersion(int complicationsApiVersion);

  public abstract WcsInfo$Builder setHeadsUpNotificationApiVersion(
      int headsUpNotificationApiVersion);

  public abstract WcsInfo$Builder setMediaControlApiVersion(int mediaControlApiVersion);

  public abstract WcsInfo$Builder setNotificationApiVersion(int notificationApiVersion);

  public abstract WcsInfo$Builder setOngoingActivityApiVersion(int ongoingActivityApiVersion);

  public abstract WcsInfo$Builder setTilesApiVersion(int tilesApiVersion);

  public abstract WcsInfo$Builder setWcsWatchFaceEditingApiVersion(
      int wcsWatchFaceEditingApiVersion);

  /**
   * This is the last value on the parcel; a new version appended to the parcel format must also be
   * set last in CREATOR.
   */
  public abstract WcsInfo$Builder setWatchFacePickerApiVersion(int watchFacePickerApiVersion);

  public abstract WcsInfo build();
}
