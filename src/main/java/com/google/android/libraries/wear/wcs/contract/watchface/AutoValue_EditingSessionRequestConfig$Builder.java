/*
 * Collects the five values of an editing session request config and, on createRequest, hands them
 * to the immutable AutoValue_EditingSessionRequestConfig. Each setter stores its value and returns
 * this, so calls can be chained. The four setters for primitive properties also set a bit in
 * set$0. createRequest refuses to build until all four bits are present.
 */
package com.google.android.libraries.wear.wcs.contract.watchface;

import android.os.Bundle;

final class AutoValue_EditingSessionRequestConfig$Builder extends EditingSessionRequestConfig$Builder {
  /**
   * Bit mask of required properties already set: 1 is favoriteId, 2 is overrideCurrentSession, 4
   * is surfaceWidth and 8 is surfaceHeight. A value of 15 means all four are set.
   */
  private byte set$0;
  /**
   * Extras has no bit, so it is optional and stays null if it is never set.
   */
  private Bundle extras;
  private int favoriteId;
  private boolean overrideCurrentSession;
  private int surfaceHeight;
  private int surfaceWidth;

  public AutoValue_EditingSessionRequestConfig$Builder() {
  }

  @Override
  public EditingSessionRequestConfig$Builder setExtras(Bundle extras) {
    this.extras = extras;
    return this;
  }

  @Override
  public EditingSessionRequestConfig$Builder setFavoriteId(int favoriteId) {
    this.favoriteId = favoriteId;
    this.set$0 |= (byte) 1;
    return this;
  }

  @Override
  public EditingSessionRequestConfig$Builder setOverrideCurrentSession(boolean overrideCurrentSession) {
    this.overrideCurrentSession = overrideCurrentSession;
    this.set$0 |= (byte) 2;
    return this;
  }

  @Override
  public EditingSessionRequestConfig$Builder setSurfaceHeight(int surfaceHeight) {
    this.surfaceHeight = surfaceHeight;
    this.set$0 |= (byte) 8;
    return this;
  }

  @Override
  public EditingSessionRequestConfig$Builder setSurfaceWidth(int surfaceWidth) {
    this.surfaceWidth = surfaceWidth;
    this.set$0 |= (byte) 4;
    return this;
  }

  @Override
  public EditingSessionRequestConfig createRequest() {
    // Reports every missing property at once. For example, with only favoriteId and surfaceWidth
    // set, set$0 is 5 and the message ends " overrideCurrentSession surfaceHeight".
    if (this.set$0 != (byte) 15) {
      StringBuilder missing = new StringBuilder();
      if ((this.set$0 & 1) == 0) {
        missing.append(" favoriteId");
      }
      if ((this.set$0 & 2) == 0) {
        missing.append(" overrideCurrentSession");
      }
      if ((this.set$0 & 4) == 0) {
        missing.append(" surfaceWidth");
      }
      if ((this.set$0 & 8) == 0) {
        missing.append(" surfaceHeight");
      }
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new AutoValue_EditingSessionRequestConfig(
        this.favoriteId,
        this.overrideCurrentSession,
        this.surfaceWidth,
        this.surfaceHeight,
        this.extras);
  }
}
