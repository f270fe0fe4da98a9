package com.google.android.clockwork.home2.module.screenoff;

/** A screen on event. */
public final class ScreenOnEvent {

  // Singleton
  public static final ScreenOnEvent INSTANCE = new ScreenOnEvent();

  /**
   * The constructor is private, so INSTANCE is the only instance and subscribers can compare by
   * identity.
   */
  private ScreenOnEvent() {}
}
