package com.google.android.clockwork.home.hats;

/** Calls stopSelf on the given {@code startId} when {@link #run} is called. */
final class StopSelfLaterRunnable implements Runnable {
  private final HatsController controller;
  private final int startId;

  StopSelfLaterRunnable(HatsController controller, int startId) {
    this.controller = controller;
    this.startId = startId;
  }

  @Override
  public void run() {
    // The service stops only if startId is its latest start request, so newer starts keep it
    // running.
    controller.service.stopSelf(startId);
  }
}
