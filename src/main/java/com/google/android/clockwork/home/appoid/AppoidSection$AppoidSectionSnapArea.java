/*
 * Holds a section's vertical snap range and its top and bottom snap centers. Only the top center
 * is public.
 */
package com.google.android.clockwork.home.appoid;

/**
 * Defines vertical snapping behavior for a given {@link AppoidSection}.
 */
public final class AppoidSection$AppoidSectionSnapArea {
  private float startSnap;
  private float endSnap;
  public float topSnapCenter;
  private float bottomSnapCenter;

  public AppoidSection$AppoidSectionSnapArea(float start, float end, float centerTop, float centerBottom) {
    this.startSnap = start;
    this.endSnap = end;
    this.topSnapCenter = centerTop;
    this.bottomSnapCenter = centerBottom;
  }
}
