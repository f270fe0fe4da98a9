/*
 * Drives a tick loop: each message refreshes the referenced object's text and lets it schedule the
 * next message. The weak reference keeps pending messages from keeping that object alive. Once it
 * is collected, messages do nothing and the loop stops.
 */
package com.google.android.clockwork.home.compactstream;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class CompactStreamCardChronometer$TimerTickHandler extends Handler {
    private final WeakReference chronometer;

    public CompactStreamCardChronometer$TimerTickHandler(CompactStreamRemoveAnimator animator) {
        this.chronometer = new WeakReference(animator);
    }

    public final void handleMessage(Message msg) {
        CompactStreamRemoveAnimator chronometer = (CompactStreamRemoveAnimator) this.chronometer.get();
        if (chronometer != null) {
            chronometer.updateText();
            chronometer.maybeScheduleUpdate();
        }
    }
}
