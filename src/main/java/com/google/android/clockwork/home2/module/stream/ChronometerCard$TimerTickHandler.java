/*
 * Refreshes a chronometer card's text once per second: each message updates a non-paused card and
 * posts the next message one second later.
 */
package com.google.android.clockwork.home2.module.stream;

import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;

import java.lang.ref.WeakReference;

/** Software ticker that refreshes the chronometer text every second. */
final class ChronometerCard$TimerTickHandler extends Handler {
    /**
     * Weak so queued tick messages do not keep a discarded card reachable; once the card is
     * collected, no further message is posted and the loop ends.
     */
    public final WeakReference mCard;

    public ChronometerCard$TimerTickHandler(ChronometerCard card) {
        this.mCard = new WeakReference(card);
    }

    @Override
    public final void handleMessage(Message message) {
        ChronometerCard card = (ChronometerCard) mCard.get();
        if (card != null) {
            if (!card.mPaused) {
                card.updateChronoText();
            }
            // Rescheduled even while paused, so the loop keeps running through a pause.
            sendEmptyMessageDelayed(0, DateUtils.SECOND_IN_MILLIS);
        }
    }
}
