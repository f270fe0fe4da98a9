/*
 * Declares the chainable setters and the final createRequest call that assemble an
 * EditingSessionRequestConfig; each setter returns the builder itself.
 */
package com.google.android.libraries.wear.wcs.contract.watchface;

import android.os.Bundle;

/** Used to construct a new EditingSessionRequestConfig. */
public abstract class EditingSessionRequestConfig$Builder {
  @SuppressWarnings("MissingOverride")
  public abstract EditingSessionRequestConfig$Builder setExtras(Bundle extras);

  @SuppressWarnings("MissingOverride")
  public abstract EditingSessionRequestConfig$Builder setFavoriteId(int favoriteId);

  @SuppressWarnings("MissingOverride")
  public abstract EditingSessionRequestConfig$Builder setOverrideCurrentSession(boolean overrideCurrentSession);

  @SuppressWarnings("MissingOverride")
  public abstract EditingSessionRequestConfig$Builder setSurfaceHeight(int surfaceHeight);

  @SuppressWarnings("MissingOverride")
  public abstract EditingSessionRequestConfig$Builder setSurfaceWidth(int surfaceWidth);

  /**
   * The concrete builder throws IllegalStateException here unless favoriteId,
   * overrideCurrentSession, surfaceWidth and surfaceHeight were all set; extras may be left unset.
   */
  @SuppressWarnings("MissingOverride")
  public abstract EditingSessionRequestConfig createRequest();
}
