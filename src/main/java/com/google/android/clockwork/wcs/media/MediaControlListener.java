/*
 * Receives media commands from the backend; onAdjustVolume gets 3 for increase and 1 for decrease.
 */
package com.google.android.clockwork.wcs.media;

import android.os.Bundle;

public interface MediaControlListener {
  public void onPlay();

  public void onPause();

  public void onSkipToPrevious();

  public void onSkipToNext();

  public void onAdjustVolume(int volumeAction);

  public void onCustomAction(String action, Bundle extras);
}
