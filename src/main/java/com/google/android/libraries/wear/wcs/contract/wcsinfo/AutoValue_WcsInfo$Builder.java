/*
 * Mutable builder for WcsInfo that collects eleven int API versions and records which have been
 * set in a bit mask, so build can refuse an incomplete object. Each setter stores its value, ORs
 * its own bit into setFieldsMask and returns this for chaining; setters may be called in any order
 * or repeated, and the last value wins. build checks that all eleven bits are set, then passes the
 * values in declaration order to the AutoValue_WcsInfo constructor.
 */
package com.google.android.libraries.wear.wcs.contract.wcsinfo;

final class AutoValue_WcsInfo$Builder extends WcsInfo$Builder {
  /**
   * Primitive ints start at 0, so a field left unset cannot be told apart by value from one set to
   * 0; setFieldsMask carries that difference.
   */
  private int wcsInfoApiVersion;
  private int companionConnectionStatusApiVersion;
  private int companionRemoteActionApiVersion;
  private int complicationsApiVersion;
  private int headsUpNotificationApiVersion;
  private int mediaControlApiVersion;
  private int notificationApiVersion;
  private int ongoingActivityApiVersion;
  private int tilesApiVersion;
  private int wcsWatchFaceEditingApiVersion;
  private int watchFacePickerApiVersion;
  /**
   * One bit per field, from bit 0 for wcsInfoApiVersion up to bit 10 for
   * watchFacePickerApiVersion; eleven bits fit in a short. Setting a field twice leaves the mask
   * unchanged because OR keeps an already set bit.
   */
  private short setFieldsMask;

  public AutoValue_WcsInfo$Builder() {}

  @Override
  public WcsInfo$Builder setWcsInfoApiVersion(int wcsInfoApiVersion) {
    this.wcsInfoApiVersion = wcsInfoApiVersion;
    setFieldsMask |= 0b00000000001;
    return this;
  }

  @Override
  public WcsInfo$Builder setCompanionConnectionStatusApiVersion(int companionConnectionStatusApiVersion) {
    this.companionConnectionStatusApiVersion = companionConnectionStatusApiVersion;
    setFieldsMask |= 0b00000000010;
    return this;
  }

  @Override
  public WcsInfo$Builder setCompanionRemoteActionApiVersion(int companionRemoteActionApiVersion) {
    this.companionRemoteActionApiVersion = companionRemoteActionApiVersion;
    setFieldsMask |= 0b00000000100;
    return this;
  }

  @Override
  public WcsInfo$Builder setComplicationsApiVersion(int complicationsApiVersion) {
    this.complicationsApiVersion = complicationsApiVersion;
    setFieldsMask |= 0b00000001000;
    return this;
  }

  @Override
  public WcsInfo$Builder setHeadsUpNotificationApiVersion(int headsUpNotificationApiVersion) {
    this.headsUpNotificationApiVersion = headsUpNotificationApiVersion;
    setFieldsMask |= 0b00000010000;
    return this;
  }

  @Override
  public WcsInfo$Builder setMediaControlApiVersion(int mediaControlApiVersion) {
    this.mediaControlApiVersion = mediaControlApiVersion;
    setFieldsMask |= 0b00000100000;
    return this;
  }

  @Override
  public WcsInfo$Builder setNotificationApiVersion(int notificationApiVersion) {
    this.notificationApiVersion = notificationApiVersion;
    setFieldsMask |= 0b00001000000;
    return this;
  }

  @Override
  public WcsInfo$Builder setOngoingActivityApiVersion(int ongoingActivityApiVersion) {
    this.ongoingActivityApiVersion = ongoingActivityApiVersion;
    setFieldsMask |= 0b00010000000;
    return this;
  }

  @Override
  public WcsInfo$Builder setTilesApiVersion(int tilesApiVersion) {
    this.tilesApiVersion = tilesApiVersion;
    setFieldsMask |= 0b00100000000;
    return this;
  }

  @Override
  public WcsInfo$Builder setWcsWatchFaceEditingApiVersion(int wcsWatchFaceEditingApiVersion) {
    this.wcsWatchFaceEditingApiVersion = wcsWatchFaceEditingApiVersion;
    setFieldsMask |= 0b01000000000;
    return this;
  }

  @Override
  public WcsInfo$Builder setWatchFacePickerApiVersion(int watchFacePickerApiVersion) {
    this.watchFacePickerApiVersion = watchFacePickerApiVersion;
    // Highest bit, 1024; once all eleven setters have run the mask is 0b11111111111, which is
    // 2047.
    setFieldsMask |= 0b10000000000;
    return this;
  }

  @Override
  public WcsInfo build() {
    // Any clear bit means a missing field. Example: if only tilesApiVersion was never set, the
    // mask is 2047 - 256 = 1791, only the tiles check below matches, and the message reads
    // "Missing required properties: tilesApiVersion".
    if (setFieldsMask != 0b11111111111) {
      StringBuilder missing = new StringBuilder();
      // Each name is appended with a leading space, so several missing fields come out
      // space-separated after the colon.
      if ((setFieldsMask & 0b00000000001) == 0) {
        missing.append(" wcsInfoApiVersion");
      }
      if ((setFieldsMask & 0b00000000010) == 0) {
        missing.append(" companionConnectionStatusApiVersion");
      }
      if ((setFieldsMask & 0b00000000100) == 0) {
        missing.append(" companionRemoteActionApiVersion");
      }
      if ((setFieldsMask & 0b00000001000) == 0) {
        missing.append(" complicationsApiVersion");
      }
      if ((setFieldsMask & 0b00000010000) == 0) {
        missing.append(" headsUpNotificationApiVersion");
      }
      if ((setFieldsMask & 0b00000100000) == 0) {
        missing.append(" mediaControlApiVersion");
      }
      if ((setFieldsMask & 0b00001000000) == 0) {
        missing.append(" notificationApiVersion");
      }
      if ((setFieldsMask & 0b00010000000) == 0) {
        missing.append(" ongoingActivityApiVersion");
      }
      if ((setFieldsMask & 0b00100000000) == 0) {
        missing.append(" tilesApiVersion");
      }
      if ((setFieldsMask & 0b01000000000) == 0) {
        missing.append(" wcsWatchFaceEditingApiVersion");
      }
      if ((setFieldsMask & 0b10000000000) == 0) {
        missing.append(" watchFacePickerApiVersion");
      }
      // Every missing name is reported in one message, not just the first, and no WcsInfo is
      // created with an unset version.
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // Argument order must match the constructor's parameter order; all eleven are ints, so
    // swapping two would still compile and silently store values in the wrong fields.
    return new AutoValue_WcsInfo(
        this.wcsInfoApiVersion,
        this.companionConnectionStatusApiVersion,
        this.companionRemoteActionApiVersion,
        this.complicationsApiVersion,
        this.headsUpNotificationApiVersion,
        this.mediaControlApiVersion,
        this.notificationApiVersion,
        this.ongoingActivityApiVersion,
        this.tilesApiVersion,
        this.wcsWatchFaceEditingApiVersion,
        this.watchFacePickerApiVersion);
  }
}
