package com.google.android.clockwork.home.jovi.rendering;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** Lifecycle owner that forwards observed lifecycle events, or stays resumed while forced. */
public final class ForcedLifecycleOwner implements LifecycleOwner, DefaultLifecycleObserver {
  private final Lifecycle fallbackLifecycle;
  public LifecycleRegistry lifecycleRegistry;
  /** If True, the fallback lifecycle is ignored; otherwise it is dispatched. */
  private boolean forced;

  public ForcedLifecycleOwner(Lifecycle fallbackLifecycle) {
    this.fallbackLifecycle = fallbackLifecycle;
  }

  @Override
  public final LifecycleRegistry getLifecycle() {
    // lifecycleRegistry must be assigned before setForced or any lifecycle callback runs.
    return lifecycleRegistry;
  }

  public final void setForced(boolean forced) {
    this.forced = forced;

    // When forcing enters/exits we need to re-send the current lifecycle state to sync up.
    if (forced) {
      lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
    } else {
      // Jumps to the fallback's current state, catching up on events that were dropped while
      // forced.
      lifecycleRegistry.setCurrentState(fallbackLifecycle.getCurrentState());
    }
  }

  private void dispatchEvent(Lifecycle.Event event) {
    // Events that arrive while forced are dropped, and setForced(false) resynchronizes the state
    // afterward.
    if (!forced) {
      lifecycleRegistry.handleLifecycleEvent(event);
    }
  }

  @Override
  public final void onCreate(LifecycleOwner owner) {
    dispatchEvent(Lifecycle.Event.ON_CREATE);
  }

  @Override
  public final void onDestroy(LifecycleOwner owner) {
    dispatchEvent(Lifecycle.Event.ON_DESTROY);
  }

  @Override
  public final void onPause(LifecycleOwner owner) {
    dispatchEvent(Lifecycle.Event.ON_PAUSE);
  }

  @Override
  public final void onResume(LifecycleOwner owner) {
    dispatchEvent(Lifecycle.Event.ON_RESUME);
  }

  @Override
  public final void onStart(LifecycleOwner owner) {
    dispatchEvent(Lifecycle.Event.ON_START);
  }

  @Override
  public final void onStop(LifecycleOwner owner) {
    dispatchEvent(Lifecycle.Event.ON_STOP);
  }
}
