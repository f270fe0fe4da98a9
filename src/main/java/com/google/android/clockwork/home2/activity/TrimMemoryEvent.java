package com.google.android.clockwork.home2.activity;

/** An event indicating {@link android.content.ComponentCallbacks2#onTrimMemory(int)} call. */
public final class TrimMemoryEvent {
  public final int level;

  /**
   * Level is the value passed to onTrimMemory; only this package can create the event.
   */
  TrimMemoryEvent(int level) {
    this.level = level;
  }
}
