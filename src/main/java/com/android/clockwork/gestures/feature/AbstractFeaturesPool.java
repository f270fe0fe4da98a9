package com.android.clockwork.gestures.feature;

/**
 * Namespace of the abstract feature base classes.
 *
 */
public final class AbstractFeaturesPool {
  /**
   * Never instantiated; the private constructor blocks creating instances of this namespace class.
   */
  private AbstractFeaturesPool() {
    // This is a utility class
  }
}
