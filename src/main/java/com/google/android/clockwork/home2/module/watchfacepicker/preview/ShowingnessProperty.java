/*
 * Exposes a preview view's showingness as a float Property, so an ObjectAnimator can animate it.
 */
package com.google.android.clockwork.home2.module.watchfacepicker.preview;

import android.util.Property;

final class ShowingnessProperty extends Property<WatchFacePreviewView, Float> {

  ShowingnessProperty(Class<Float> type, String name) {
    super(type, name);
  }

  @Override
  public final Float get(WatchFacePreviewView object) {
    return object.mShowingness;
  }

  @Override
  public final void set(WatchFacePreviewView object, Float value) {
    // The setter clamps the value to [0, 1] and updates the alpha, color filter and elevation.
    object.setShowingness(value);
  }
}
