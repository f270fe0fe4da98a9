/*
 * Draws an icon inside a stroked circle by delegating to a layered drawable loaded from resources.
 * The constructor loads and mutates the layer list and caches its circle layer and the stroke
 * width. configure then sets the circle's stroke colour and swaps in the icon layer. Drawing,
 * alpha, colour filter and opacity all pass through to the layer list, and createWithConfiguration
 * does both steps from resource ids.
 */
package com.google.android.clockwork.home.jovi.rendering;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

import com.google.common.base.Preconditions;

/** A Drawable used to draw a circled icon. */
public final class CircledIconDrawable extends Drawable {
  private final LayerDrawable root;
  private final GradientDrawable circle;
  private final int circleThickness;

  public CircledIconDrawable(Resources res) {
    // Get the root drawable and mutate.
    root = (LayerDrawable) res.getDrawable(2131231062, null);
    // mutate gives this instance its own drawable state, so the stroke and layer changes made here
    // do not alter other drawables loaded from the same resource.
    root.mutate();

    // Initialize some drawables ahead of time.
    Drawable drawable = root.findDrawableByLayerId(2131427605);
    // Fails fast if the circle layer is missing, before the cast below.
    Preconditions.checkNotNull(drawable);
    // The layer has to be a GradientDrawable for setStroke to be available; any other type throws
    // ClassCastException here.
    circle = (GradientDrawable) drawable;

    // Initialize dimensions.
    circleThickness = res.getDimensionPixelSize(2131165413);
  }

  /** Returns a new configured instance. */
  public static CircledIconDrawable createWithConfiguration(
      Resources res, int iconResId, int circleColorResId) {
    CircledIconDrawable instance = new CircledIconDrawable(res);
    Drawable icon = res.getDrawable(iconResId, null);
    int circleColor = res.getColor(circleColorResId, null);
    instance.configure(icon, circleColor);
    return instance;
  }

  /** Configures this instance. */
  public void configure(Drawable icon, int circleColor) {
    // The stroke width is the cached dimension; only the colour changes from call to call.
    circle.setStroke(circleThickness, circleColor);
    // Replaces the icon layer, so calling configure again swaps the icon rather than stacking
    // another one.
    root.setDrawableByLayerId(2131427606, icon);
  }

  @Override
  public void draw(Canvas canvas) {
    // The layer list is resized to this drawable's current bounds on every draw, so bounds changes
    // need no separate hook.
    Rect bounds = this.getBounds();
    root.setBounds(bounds);
    root.draw(canvas);
  }

  @Override
  public void setAlpha(int alpha) {
    root.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    // A null filter is ignored, and any previously set filter stays in place.
    if (colorFilter != null) {
      root.setColorFilter(colorFilter);
    }
  }

  @Override
  public int getOpacity() {
    return root.getOpacity();
  }
}
