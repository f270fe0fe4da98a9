/*
 * Serializes callback changes and on-body reports onto one looper. A set-callback message replaces
 * the stored callback. A notify message, when a callback is set, forwards the state and appends a
 * timestamped event to a bounded buffer of recent events. Both kinds of message are handled in
 * queue order on the same looper, so a callback set or cleared before a report is already in place
 * when that report is handled.
 */
package com.google.android.clockwork.home.offbody;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.util.CircularArray;

import com.google.android.clockwork.common.offbody.OffBodyDetector$OffBodyCallback;
import com.google.android.clockwork.common.offbody.CombinedOffBodyDetector$OffBodyEvent;

/**
 * Handler for logging OffBody events and invoking the callback. Operations run on the handler's
 * looper.
 */
final class CallbackHandler extends Handler {
    /**
     * Codes read from message.what. The set message carries the callback in obj. The notify
     * message carries onBody as arg1 (1 means on body, anything else off body) and the source as
     * arg2.
     */
    static final int MESSAGE_SET_CALLBACK = 0;
    static final int MESSAGE_MAYBE_NOTIFY_ON_BODY_CHANGE = 1;

    /**
     * Capacity of recentEvents; once 15 events are stored, each new event evicts the oldest.
     */
    private static final int OFFBODY_EVENT_BUFFER_SIZE = 15;

    /**
     * Read and written only inside handleMessage, so it only changes on the handler's looper;
     * while it is null, reports are dropped without being recorded.
     */
    private OffBodyDetector$OffBodyCallback callback;
    /**
     * Holds events oldest first and is read by the owning detector when it dumps state.
     */
    public final CircularArray recentEvents = new CircularArray(OFFBODY_EVENT_BUFFER_SIZE);

    public CallbackHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        boolean onBody;
        switch (message.what) {
            case MESSAGE_SET_CALLBACK:
                callback = (OffBodyDetector$OffBodyCallback) message.obj;
                break;
            case MESSAGE_MAYBE_NOTIFY_ON_BODY_CHANGE:
                // With no callback set, the report is discarded and not logged, for example after
                // both sources failed to register or after unregistering.
                if (callback != null) {
                    onBody = message.arg1 == 1;
                    callback.offBodyStateChange(onBody);

                    // Drop the oldest event once the buffer is full.
                    if (recentEvents.size() == OFFBODY_EVENT_BUFFER_SIZE) {
                        // Popping before adding keeps the size at most 15: with 15 stored, the
                        // first is removed and the new event brings the count back to 15.
                        recentEvents.popFirst();
                    }
                    recentEvents.addLast(
                            new CombinedOffBodyDetector$OffBodyEvent(
                                    onBody,
                                    message.arg2,
                                    System.currentTimeMillis()));
                }
                break;
            default:
                break;
        }
    }
}
