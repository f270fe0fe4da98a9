/*
 * Immutable value implementation of WcsInfo holding eleven int API versions, created by the
 * builder's build once every field has been set. Getters return the stored fields directly.
 * equals, hashCode and toString all cover the same eleven fields, so instances with equal versions
 * behave as the same key in hash-based collections. equals compares against the getters of any
 * WcsInfo, not only this class.
 */
package com.google.android.libraries.wear.wcs.contract.wcsinfo;

final class AutoValue_WcsInfo extends WcsInfo {

  /**
   * Final fields assigned once in the constructor; an instance never changes after creation.
   */
  private final int wcsInfoApiVersion;
  private final int companionConnectionStatusApiVersion;
  private final int companionRemoteActionApiVersion;
  private final int complicationsApiVersion;
  private final int headsUpNotificationApiVersion;
  private final int mediaControlApiVersion;
  private final int notificationApiVersion;
  private final int ongoingActivityApiVersion;
  private final int tilesApiVersion;
  private final int wcsWatchFaceEditingApiVersion;
  private final int watchFacePickerApiVersion;

  /**
   * Package-private and reached through the builder; values are stored without range checks, so
   * zero or negative versions are kept as given.
   */
  AutoValue_WcsInfo(
      int wcsInfoApiVersion,
      int companionConnectionStatusApiVersion,
      int companionRemoteActionApiVersion,
      int complicationsApiVersion,
      int headsUpNotificationApiVersion,
      int mediaControlApiVersion,
      int notificationApiVersion,
      int ongoingActivityApiVersion,
      int tilesApiVersion,
      int wcsWatchFaceEditingApiVersion,
      int watchFacePickerApiVersion) {
    this.wcsInfoApiVersion = wcsInfoApiVersion;
    this.companionConnectionStatusApiVersion = companionConnectionStatusApiVersion;
    this.companionRemoteActionApiVersion = companionRemoteActionApiVersion;
    this.complicationsApiVersion = complicationsApiVersion;
    this.headsUpNotificationApiVersion = headsUpNotificationApiVersion;
    this.mediaControlApiVersion = mediaControlApiVersion;
    this.notificationApiVersion = notificationApiVersion;
    this.ongoingActivityApiVersion = ongoingActivityApiVersion;
    this.tilesApiVersion = tilesApiVersion;
    this.wcsWatchFaceEditingApiVersion = wcsWatchFaceEditingApiVersion;
    this.watchFacePickerApiVersion = watchFacePickerApiVersion;
  }

  @Override
  public int getWcsInfoApiVersion() {
    return wcsInfoApiVersion;
  }

  @Override
  public int getCompanionConnectionStatusApiVersion() {
    return companionConnectionStatusApiVersion;
  }

  @Override
  public int getCompanionRemoteActionApiVersion() {
    return companionRemoteActionApiVersion;
  }

  @Override
  public int getComplicationsApiVersion() {
    return complicationsApiVersion;
  }

  @Override
  public int getHeadsUpNotificationApiVersion() {
    return headsUpNotificationApiVersion;
  }

  @Override
  public int getMediaControlApiVersion() {
    return mediaControlApiVersion;
  }

  @Override
  public int getNotificationApiVersion() {
    return notificationApiVersion;
  }

  @Override
  public int getOngoingActivityApiVersion() {
    return ongoingActivityApiVersion;
  }

  @Override
  public int getTilesApiVersion() {
    return tilesApiVersion;
  }

  @Override
  public int getWcsWatchFaceEditingApiVersion() {
    return wcsWatchFaceEditingApiVersion;
  }

  @Override
  public int getWatchFacePickerApiVersion() {
    return watchFacePickerApiVersion;
  }

  @Override
  public String toString() {
    // Lists the fields in declaration order, for example "WcsInfo{wcsInfoApiVersion=1, ...,
    // watchFacePickerApiVersion=3}".
    return "WcsInfo{"
         + "wcsInfoApiVersion=" + wcsInfoApiVersion + ", "
         + "companionConnectionStatusApiVersion=" + companionConnectionStatusApiVersion + ", "
         + "companionRemoteActionApiVersion=" + companionRemoteActionApiVersion + ", "
         + "complicationsApiVersion=" + complicationsApiVersion + ", "
         + "headsUpNotificationApiVersion=" + headsUpNotificationApiVersion + ", "
         + "mediaControlApiVersion=" + mediaControlApiVersion + ", "
         + "notificationApiVersion=" + notificationApiVersion + ", "
         + "ongoingActivityApiVersion=" + ongoingActivityApiVersion + ", "
         + "tilesApiVersion=" + tilesApiVersion + ", "
         + "wcsWatchFaceEditingApiVersion=" + wcsWatchFaceEditingApiVersion + ", "
         + "watchFacePickerApiVersion=" + watchFacePickerApiVersion
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Reading the other object's getters rather than its fields lets any WcsInfo implementation
    // compare equal when all eleven versions match; a null argument fails instanceof and gives
    // false.
    if (o instanceof WcsInfo) {
      WcsInfo that = (WcsInfo) o;
      return (this.wcsInfoApiVersion == that.getWcsInfoApiVersion())
           && (this.companionConnectionStatusApiVersion == that.getCompanionConnectionStatusApiVersion())
           && (this.companionRemoteActionApiVersion == that.getCompanionRemoteActionApiVersion())
           && (this.complicationsApiVersion == that.getComplicationsApiVersion())
           && (this.headsUpNotificationApiVersion == that.getHeadsUpNotificationApiVersion())
           && (this.mediaControlApiVersion == that.getMediaControlApiVersion())
           && (this.notificationApiVersion == that.getNotificationApiVersion())
           && (this.ongoingActivityApiVersion == that.getOngoingActivityApiVersion())
           && (this.tilesApiVersion == that.getTilesApiVersion())
           && (this.wcsWatchFaceEditingApiVersion == that.getWcsWatchFaceEditingApiVersion())
           && (this.watchFacePickerApiVersion == that.getWatchFacePickerApiVersion());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply by 1000003, then XOR the next field, once per field in a fixed order, with int
    // overflow wrapping silently; because order matters, the same value placed in a different
    // field usually changes the hash. Example for the first step: 1 * 1000003 = 1000003, and XOR
    // with a version of 2 gives 1000001. Equal objects get equal hashes because the same fields as
    // in equals feed the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= wcsInfoApiVersion;
    h$ *= 1000003;
    h$ ^= companionConnectionStatusApiVersion;
    h$ *= 1000003;
    h$ ^= companionRemoteActionApiVersion;
    h$ *= 1000003;
    h$ ^= complicationsApiVersion;
    h$ *= 1000003;
    h$ ^= headsUpNotificationApiVersion;
    h$ *= 1000003;
    h$ ^= mediaControlApiVersion;
    h$ *= 1000003;
    h$ ^= notificationApiVersion;
    h$ *= 1000003;
    h$ ^= ongoingActivityApiVersion;
    h$ *= 1000003;
    h$ ^= tilesApiVersion;
    h$ *= 1000003;
    h$ ^= wcsWatchFaceEditingApiVersion;
    h$ *= 1000003;
    h$ ^= watchFacePickerApiVersion;
    return h$;
  }

}
