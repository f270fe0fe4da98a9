/*
 * Runs on a looper and puts callback updates and state deliveries in one order. Message 0 swaps
 * the callback; message 1 delivers an on-body flag to it and records the flag with its source and
 * time in a history capped at 15 events.
 */
package com.google.android.clockwork.common.offbody;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.collection.CircularArray;

import com.google.android.clockwork.common.time.MonotoneClock;

final class CombinedOffBodyDetector$CallbackHandler extends Handler {
        private OffBodyDetector$OffBodyCallback callback;
        private final MonotoneClock clock;
        /**
         * The capacity hint of 15 matches the cap enforced in handleMessage.
         */
        public final CircularArray recentEvents = new CircularArray(15);

        public CombinedOffBodyDetector$CallbackHandler(Looper looper, MonotoneClock clock) {
            super(looper);
            this.clock = clock;
        }

        @Override
        public final void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 0:
                    this.callback = (OffBodyDetector$OffBodyCallback) message.obj;
                    return;
                case 1:
                    if (this.callback != null) {
                        // arg1 carries the on-body flag as 1 or 0; arg2 carries the sender's
                        // source code.
                        boolean onBody = 1 == message.arg1;
                        OffBodyDetector$OffBodyCallback offBodyCallback = this.callback;
                        offBodyCallback.offBodyStateChange(onBody);
                        // Keep only the 15 most recent events.
                        if (this.recentEvents.size() == 15) {
                            this.recentEvents.removeFromStart(1);
                        }
                        // Events are recorded only when a callback is set, and only after it has
                        // been called.
                        this.recentEvents.addLast(new CombinedOffBodyDetector$OffBodyEvent(onBody, message.arg2, this.clock.getCurrentTimeMs()));
                    }
                    return;
                // Other message codes are ignored.
                default:
                    return;
            }
        }
    }
