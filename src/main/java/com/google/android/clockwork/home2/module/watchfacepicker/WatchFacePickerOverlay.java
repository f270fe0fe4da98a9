/*
 * Window overlay that can be added, removed and given an animation callback.
 */
package com.google.android.clockwork.home2.module.watchfacepicker;

import android.graphics.drawable.Animatable2;

public interface WatchFacePickerOverlay {
  void addToWindow();

  void remove();

  void setAnimationCallback(Animatable2.AnimationCallback animationCallback);
}
