package com.google.android.clockwork.home.jovi.rendering;

import unnamed.RenderHost;
import unnamed.RenderScheduler;
import unnamed.aag;
import unnamed.amq;
import unnamed.ana;

public class SurfaceRenderer$1 implements amq {
  final RenderHost renderer;

  public SurfaceRenderer$1(RenderHost renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void onCreate(ana owner) {
    aag.b(owner);
  }

  @Override
  public final void onDestroy(ana owner) {
    aag.c(owner);
  }

  @Override
  public final void onPause(ana owner) {
    aag.d(owner);
  }

  @Override
  public final void onResume(ana owner) {
    // Resume only sets the flag and does not trigger a render.
    this.renderer.surfaceRenderer.hasViewFocus = true;
  }

  @Override
  public final void onStart(ana owner) {
    aag.f(owner);
  }

  @Override
  public final void onStop(ana owner) {
    RenderScheduler surfaceRenderer = this.renderer.surfaceRenderer;
    // The flag is cleared first so that maybeRender sees the lost focus.
    surfaceRenderer.hasViewFocus = false;
    surfaceRenderer.maybeRender();
  }
}
