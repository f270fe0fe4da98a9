package com.google.android.clockwork.wcs.application;

/**
 * Holds the application that was passed to the component manager at construction.
 */
public final class Sting_WcsApplication$1 {
  public final Sting_WcsApplication application;

  public Sting_WcsApplication$1(Sting_WcsApplication application) {
    this.application = application;
  }
}
