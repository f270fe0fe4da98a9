package com.google.android.clockwork.home2.module.screenoff;

/** A screen off event. */
public final class ScreenOffEvent {

  // Singleton
  public static final ScreenOffEvent INSTANCE = new ScreenOffEvent();

  /**
   * The constructor is private, so INSTANCE is the only instance and subscribers can compare by
   * identity.
   */
  private ScreenOffEvent() {}
}
