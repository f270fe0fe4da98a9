package com.google.android.clockwork.home.hats;

/**
 * Records the dismissal of the question set and calls {@code stopSelf} for the passed in
 * {@code startId} when {@link #run} is called.
 */
final class DismissAndStopSelfRunnable implements Runnable {
  private final HatsController controller;
  private final int startId;

  DismissAndStopSelfRunnable(HatsController controller, int startId) {
    this.controller = controller;
    this.startId = startId;
  }

  @Override
  public void run() {
    // Dismissal is recorded before stopSelf, so prefs are updated before the service may be
    // destroyed.
    controller.prefs.onDismiss(controller.hatsLogger, controller.questionSetUid);
    controller.service.stopSelf(startId);
  }
}
