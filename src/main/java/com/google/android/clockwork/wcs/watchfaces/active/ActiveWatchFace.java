package com.google.android.clockwork.wcs.watchfaces.active;

import android.content.ComponentName;
import android.os.Bundle;

import androidx.wear.watchface.style.UserStyleData;

/** Defines the interface of an active watch face. */
public interface ActiveWatchFace {
  /** Unique identifier of the watch face in the favorite database. */
  int getFavoriteId();

  /** Component name of the watch face. */
  ComponentName getWatchFaceFamilyComponent();

  /** Returns whether the data is same with the input {@code other} ActiveWatchFace. */
  boolean isSameAs(ActiveWatchFace other);

  /** Returns whether the current watch face is the system provided fallback watch face. */
  boolean isFallbackWatchFace();

  /** Creates a bundle describing the watch face. */
  Bundle createWatchFaceBundle();

  /** Returns the user style configuration of the current watch face. */
  UserStyleData getStyle();

  /**
   * Flows indicated by the watch face.
   */
  public enum WatchFaceFlow {
    /**
     * The support library flow for watch face.
     */
    SUPPORT_LIB,

    /**
     * The androidx.wear.watchface flow for watch face.
     */
    ANDROIDX;
  }
}
