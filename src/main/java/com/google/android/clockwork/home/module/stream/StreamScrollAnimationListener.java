package com.google.android.clockwork.home.module.stream;

/**
 * lastPosition starts at 0.
 */
public final class StreamScrollAnimationListener {
  public int lastPosition;
  public final StreamLayout streamLayout;

  /**
   * @param streamLayout the StreamLayout this listener belongs to
   */
  StreamScrollAnimationListener(StreamLayout streamLayout) {
    this.streamLayout = streamLayout;
    this.lastPosition = 0;
  }
}
