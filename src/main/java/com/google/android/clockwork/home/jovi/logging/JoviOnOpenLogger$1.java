/*
 * Lifecycle observer that logs WEAR_JOVI_LIFECYCLE_RESUME through the given SyncManager each time
 * the observed owner resumes. Every other callback keeps the interface's default behaviour.
 */
package com.google.android.clockwork.home.jovi.logging;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.SyncManager;
import unnamed.WearEventCode;

public class JoviOnOpenLogger$1 implements DefaultLifecycleObserver {
  /**
   * Supplied at construction and used only in onResume.
   */
  final SyncManager logger;

  public JoviOnOpenLogger$1(SyncManager logger) {
    this.logger = logger;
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
    // Fires on every resume, not just the first one, so each return to the foreground after a
    // pause logs a further event.
    this.logger.logEvent(WearEventCode.WEAR_JOVI_LIFECYCLE_RESUME);
  }

  @Override
  public final void onStart(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onStart(owner);
  }

  @Override
  public final void onStop(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onStop(owner);
  }
}
