package com.google.android.clockwork.common.content;

import android.graphics.drawable.Drawable;

/** Receives a drawable loaded in the background; null when nothing could be loaded. */
public interface LoadDrawableCallback {
  void onLoad(Drawable drawable);
}
