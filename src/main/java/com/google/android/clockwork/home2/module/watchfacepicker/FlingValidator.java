package com.google.android.clockwork.home2.module.watchfacepicker;

/** Helper for validating whether a dragged gesture may be treated as a fling. */
public interface FlingValidator {

  /** Returns true if the gesture may be treated as a fling. */
  boolean isFling(float startVelocity, float stopVelocity, float distanceFraction);
}
