/*
 * Drives the chronometer card's once-a-second refresh. It holds the card only weakly; each message
 * refreshes the text unless the card is paused, then posts the next message one second later. The
 * loop ends when the card has been collected or its pending message is removed.
 */
package com.google.android.clockwork.home.module.stream.cards;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class ChronometerTimerTickHandler extends Handler {
  private final WeakReference<ChronometerCard> card;

  public ChronometerTimerTickHandler(ChronometerCard card) {
    this.card = new WeakReference<ChronometerCard>(card);
  }

  @Override
  public final void handleMessage(Message msg) {
    ChronometerCard card = this.card.get();
    if (card != null) {
      if (!card.paused) {
        card.updateChronoText();
      }
      // Rescheduled even while paused, so updates resume on their own once the pause flag clears.
      sendEmptyMessageDelayed(0, 1000);
    }
  }
}
