/*
 * Lifecycle observer that keeps a surface renderer's focus flag in step with its owner. Resume
 * sets hasViewFocus, and stop clears it and then calls maybeRender. The renderer is reached
 * through the RenderHost given at construction and is read again on each callback.
 */
package com.google.android.clockwork.home.jovi.rendering;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.RenderHost;
import unnamed.SurfaceRenderer;

public class SurfaceRenderer$1 implements DefaultLifecycleObserver {
  final RenderHost renderer;

  public SurfaceRenderer$1(RenderHost renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void onCreate(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onCreate(owner);
  }

  @Override
  public final void onDestroy(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onDestroy(owner);
  }

  @Override
  public final void onPause(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onPause(owner);
  }

  @Override
  public final void onResume(LifecycleOwner owner) {
    // Only sets the flag; no render is requested on resume.
    this.renderer.surfaceRenderer.hasViewFocus = true;
  }

  @Override
  public final void onStart(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onStart(owner);
  }

  @Override
  public final void onStop(LifecycleOwner owner) {
    SurfaceRenderer surfaceRenderer = this.renderer.surfaceRenderer;
    // The flag is cleared before maybeRender, so that call sees the unfocused state.
    surfaceRenderer.hasViewFocus = false;
    surfaceRenderer.maybeRender();
  }
}
