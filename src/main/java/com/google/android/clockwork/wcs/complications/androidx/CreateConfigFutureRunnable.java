/*
 * The constructor only captures the manager, future, id and slot. run() does the controller lookup
 * and passes its result to the future, so a thread that posts this runnable can block on or chain
 * from the future.
 */
package com.google.android.clockwork.wcs.complications.androidx;

import com.google.android.clockwork.wcs.complications.WatchFaceId;
import com.google.common.util.concurrent.SettableFuture;

/**
 * Completes the future with the controller's config for one slot, creating it if absent. If the
 * controller throws, the future is failed with that exception.
 */
public final class CreateConfigFutureRunnable implements Runnable {
  private final AndroidxCompatComplicationManager manager;
  private final SettableFuture future;
  private final WatchFaceId id;
  private final int slotId;

  public CreateConfigFutureRunnable(
      AndroidxCompatComplicationManager androidxCompatComplicationManagerRunComplicationManager,
      SettableFuture future,
      WatchFaceId id,
      int slotId) {
    this.manager = androidxCompatComplicationManagerRunComplicationManager;
    this.future = future;
    this.id = id;
    this.slotId = slotId;
  }

  @Override
  public void run() {
    AndroidxCompatComplicationManager androidxCompatComplicationManagerRunComplicationManager = this.manager;
    SettableFuture future = this.future;
    WatchFaceId id = this.id;
    int i = this.slotId;
    try {
      future.set(androidxCompatComplicationManagerRunComplicationManager.controller.getOrCreateComplicationConfig(id, i));
    } catch (RuntimeException e) {
      future.setException(e);
    }
  }
}
