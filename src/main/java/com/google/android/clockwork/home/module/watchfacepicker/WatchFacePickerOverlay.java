package com.google.android.clockwork.home.module.watchfacepicker;

import android.graphics.drawable.Animatable2;

/** An overlay that can be attached to and removed from the window. */
public interface WatchFacePickerOverlay {

  /** Attach this overlay to the global window. */
  public void addToWindow();

  /** Remove this overlay, no longer showing it. */
  public void remove();

  /** Sets a {@link Animatable2.AnimationCallback} for the overlay's animation. */
  public void setAnimationCallback(Animatable2.AnimationCallback callback);
}
