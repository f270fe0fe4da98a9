/*
 * Builder for WatchFaceState whose three boolean properties are all required; since a boolean has
 * no unset value, each setter records itself in set$0 and build checks the flags.
 */
package com.google.android.libraries.wear.wcs.contract.watchfacepicker;

final class AutoValue_WatchFaceState$Builder extends WatchFaceState$Builder {

  private boolean watchFaceVisible;
  private boolean inAmbient;
  private boolean inAmbientLite;
  /**
   * Flags: 1 watchFaceVisible, 2 inAmbient, 4 inAmbientLite; 7 means all three were set.
   */
  private byte set$0;

  public AutoValue_WatchFaceState$Builder() {
  }

  @Override
  public WatchFaceState$Builder setWatchFaceVisible(boolean watchFaceVisible) {
    this.watchFaceVisible = watchFaceVisible;
    set$0 |= (byte) 1;
    return this;
  }

  @Override
  public WatchFaceState$Builder setInAmbient(boolean inAmbient) {
    this.inAmbient = inAmbient;
    set$0 |= (byte) 2;
    return this;
  }

  @Override
  public WatchFaceState$Builder setInAmbientLite(boolean inAmbientLite) {
    this.inAmbientLite = inAmbientLite;
    set$0 |= (byte) 4;
    return this;
  }

  @Override
  public WatchFaceState build() {
    if (set$0 == (byte) 7) {
      return new AutoValue_WatchFaceState(
          watchFaceVisible,
          inAmbient,
          inAmbientLite);
    }
    // For example, a set$0 of 1 reports " inAmbient inAmbientLite" as missing.
    StringBuilder missing = new StringBuilder();
    if ((set$0 & 1) == 0) {
      missing.append(" watchFaceVisible");
    }
    if ((set$0 & 2) == 0) {
      missing.append(" inAmbient");
    }
    if ((set$0 & 4) == 0) {
      missing.append(" inAmbientLite");
    }
    throw new IllegalStateException("Missing required properties:" + missing);
  }

}
