/*
 * Handler that drives the chronometer chip's one-second refresh. Every message it receives,
 * whatever its contents, triggers updateDisplayAndMaybeScheduleTick, which may queue the next
 * message.
 */
package com.google.android.clockwork.home.quickactions.ongoingchips;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handler that redraws the timer TextView.
 */
final class TimerTickHandler extends Handler {
     /**
      * A weak reference lets pending messages exist without keeping the chip UI from being
      * collected.
      */
     private final WeakReference chronometerChipUi;

     TimerTickHandler(ChronometerOngoingChipUi ui) {
         // The no-argument Handler constructor binds to the constructing thread's Looper and
         // throws if that thread has none.
         super();
         this.chronometerChipUi = new WeakReference<>(ui);
     }

     @Override
     public final void handleMessage(Message message) {
         ChronometerOngoingChipUi ui = (ChronometerOngoingChipUi) chronometerChipUi.get();
         // If the UI was collected, the message is dropped and the tick chain ends.
         if (ui != null) {
             ui.updateDisplayAndMaybeScheduleTick();
         }
     }
}
