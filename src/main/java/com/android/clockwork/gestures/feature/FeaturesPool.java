package com.android.clockwork.gestures.feature;

/**
 * General purpose {@link Feature}s.
 */
public final class FeaturesPool {

  /**
   * The class has no members, and this constructor blocks instantiation.
   */
  private FeaturesPool() {
  }
}
