package com.google.android.clockwork.home.module.watchfacepicker.preview;

import android.util.Property;

/** Animation property for the preview's showingness: reads the field, writes through setShowingness. */
final class ShowingnessProperty extends Property<WatchFacePreviewView, Float> {

  ShowingnessProperty(Class<Float> type, String name) {
    super(type, name);
  }

  @Override
  public final Float get(WatchFacePreviewView object) {
    return object.showingness;
  }

  @Override
  public final void set(WatchFacePreviewView object, Float value) {
    object.setShowingness(value);
  }
}
