package com.google.android.clockwork.home.jovi.logging;

import unnamed.SyncManager;
import unnamed.WearEventCode;
import unnamed.aag;
import unnamed.amq;
import unnamed.ana;

/**
 * Logs an event on every resume, not just the first open, so returning to the surface counts each
 * time.
 */
public class JoviOnOpenLogger$1 implements amq {
  final SyncManager logger;

  public JoviOnOpenLogger$1(SyncManager logger) {
    this.logger = logger;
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
    this.logger.logEvent(WearEventCode.WEAR_JOVI_LIFECYCLE_RESUME);
  }

  @Override
  public final void onStart(ana owner) {
    aag.f(owner);
  }

  @Override
  public final void onStop(ana owner) {
    aag.g(owner);
  }
}
