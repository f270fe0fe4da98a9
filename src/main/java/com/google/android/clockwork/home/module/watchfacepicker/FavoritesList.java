/*
 * Defines a list of watch faces whose scroll position and scale can be driven by property
 * animators through SCROLL and SCALE. Each property casts the animated target to FavoritesList and
 * routes get and set to the matching accessor. Callers can also query readiness and register a
 * runnable through setOnNextReadyRunnable, and can read the largest scroll position the list
 * allows.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import android.util.FloatProperty;
import android.util.IntProperty;

public interface FavoritesList {
  boolean isReady();

  void setOnNextReadyRunnable(Runnable runnable);

  int getScrollPosition();

  void setScrollPosition(int scrollPosition);

  int getMaxScroll();

  float getScale();

  void setScale(float scale);

  /**
   * A property class for animating the scroll position of a {@link FavoritesList}.
   */
  static final class ScrollProperty extends IntProperty {
    ScrollProperty(String name) {
      super(name);
    }

    /**
     * The target is cast unchecked, so animating any object that is not a FavoritesList fails with
     * a ClassCastException.
     */
    @Override
    public final void setValue(Object view, int position) {
      ((FavoritesList) view).setScrollPosition(position);
    }

    @Override
    public final Object get(Object view) {
      // The int is boxed because Property.get must return an Object.
      return Integer.valueOf(((FavoritesList) view).getScrollPosition());
    }
  }

  /**
   * A property class for animating the scale of a {@link FavoritesList}.
   */
  static final class ScaleProperty extends FloatProperty {
    ScaleProperty(String name) {
      super(name);
    }

    @Override
    public final void setValue(Object view, float scale) {
      ((FavoritesList) view).setScale(scale);
    }

    @Override
    public final Object get(Object view) {
      return Float.valueOf(((FavoritesList) view).getScale());
    }
  }

  IntProperty SCROLL = new ScrollProperty("scroll");
  FloatProperty SCALE = new ScaleProperty("scale");
}
