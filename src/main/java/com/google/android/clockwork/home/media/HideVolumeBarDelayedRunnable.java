/*
 * Schedules the controls UI's volume-bar fade-out to run 2000 ms later, posted through the volume
 * bar itself.
 */
package com.google.android.clockwork.home.media;

final class HideVolumeBarDelayedRunnable implements Runnable {
  private final MediaControlsUi controlsUi;

  @Override
  public final void run() {
    controlsUi.volumeBar.postDelayed(controlsUi.hideVolumeBarRunnable, 2000L);
  }

  HideVolumeBarDelayedRunnable(MediaControlsUi controlsUi) {
    this.controlsUi = controlsUi;
  }
}
