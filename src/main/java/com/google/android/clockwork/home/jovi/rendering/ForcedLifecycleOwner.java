package com.google.android.clockwork.home.jovi.rendering;

import unnamed.amq;
import unnamed.amv;
import unnamed.amw;
import unnamed.amx;
import unnamed.ana;

/** Lifecycle owner that forwards observed lifecycle events, or stays resumed while forced. */
public final class ForcedLifecycleOwner implements ana, amq {
  private final amx fallbackLifecycle;
  public amx lifecycleRegistry;
  /** If True, the fallback lifecycle is ignored; otherwise it is dispatched. */
  private boolean forced;

  public ForcedLifecycleOwner(amx fallbackLifecycle) {
    this.fallbackLifecycle = fallbackLifecycle;
  }

  @Override
  public final amx getLifecycle() {
    // lifecycleRegistry must be assigned before setForced or any lifecycle callback runs.
    return lifecycleRegistry;
  }

  public final void setForced(boolean forced) {
    this.forced = forced;

    // When forcing enters/exits we need to re-send the current lifecycle state to sync up.
    if (forced) {
      lifecycleRegistry.d(amw.RESUMED);
    } else {
      // Jumps to the fallback's current state, catching up on events that were dropped while
      // forced.
      lifecycleRegistry.d(fallbackLifecycle.a);
    }
  }

  private void dispatchEvent(amv event) {
    // Events that arrive while forced are dropped, and setForced(false) resynchronizes the state
    // afterward.
    if (!forced) {
      lifecycleRegistry.c(event);
    }
  }

  @Override
  public final void onCreate(ana owner) {
    dispatchEvent(amv.ON_CREATE);
  }

  @Override
  public final void onDestroy(ana owner) {
    dispatchEvent(amv.ON_DESTROY);
  }

  @Override
  public final void onPause(ana owner) {
    dispatchEvent(amv.ON_PAUSE);
  }

  @Override
  public final void onResume(ana owner) {
    dispatchEvent(amv.ON_RESUME);
  }

  @Override
  public final void onStart(ana owner) {
    dispatchEvent(amv.ON_START);
  }

  @Override
  public final void onStop(ana owner) {
    dispatchEvent(amv.ON_STOP);
  }
}
