/*
 * Merges two off-body detectors into one. Each inner detector's reports are tagged with a source
 * number, 0 for the first and 1 for the second, and posted to a main-looper handler that calls the
 * single outside callback and keeps a short event history for dumps. Callback changes go through
 * the same handler, so they stay in order with deliveries. Registration succeeds if either inner
 * detector registers, and unregistration tears down both and drops queued messages.
 */
package com.google.android.clockwork.common.offbody;

import android.os.Looper;
import android.util.Log;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.time.MonotoneClock;

public final class CombinedOffBodyDetector implements OffBodyDetector {
    private final OffBodyDetector arOffBodyDetector;
    private final CombinedOffBodyDetector$CallbackHandler handler;
    private final OffBodyDetector llobDetector;

    @Override
    public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean verbose) {
        indentingPrintWriter.println(getClass().getSimpleName());
        indentingPrintWriter.increaseIndent();
        this.llobDetector.dumpState(indentingPrintWriter, verbose);
        this.arOffBodyDetector.dumpState(indentingPrintWriter, verbose);
        indentingPrintWriter.println("Recent sensor events:");
        indentingPrintWriter.increaseIndent();
        // Events print oldest first, since the handler appends at the end and trims from the
        // start.
        for (int i = 0; i < this.handler.recentEvents.size(); i++) {
            CombinedOffBodyDetector$OffBodyEvent event = (CombinedOffBodyDetector$OffBodyEvent) this.handler.recentEvents.get(i);
            indentingPrintWriter.printPair("timestampMs", event.timestampMs);
            indentingPrintWriter.printPair("source", event.source);
            indentingPrintWriter.printPair("onBody", event.onBody);
            indentingPrintWriter.println();
        }
        indentingPrintWriter.decreaseIndent();
        indentingPrintWriter.decreaseIndent();
    }

    @Override
    public final boolean registerOffBodyDetection(OffBodyDetector$OffBodyCallback offBodyCallback) {
        // The callback is queued before either detector registers, so reports that arrive at once
        // are delivered after it is set.
        setCallback(offBodyCallback);
        boolean registerOffBodyDetection = this.llobDetector.registerOffBodyDetection(onBody -> {
            if (Log.isLoggable("CombinedOffBodyDetector", Log.DEBUG)) {
                Log.d("CombinedOffBodyDetector", "Sending LLOB off-body event");
            }
            sendOffBodyStateChange(onBody, 0);
        });
        boolean registerOffBodyDetection2 = this.arOffBodyDetector.registerOffBodyDetection(onBody -> {
            if (Log.isLoggable("CombinedOffBodyDetector", Log.DEBUG)) {
                Log.d("CombinedOffBodyDetector", "Sending AR off-body event");
            }
            sendOffBodyStateChange(onBody, 1);
        });
        if (!registerOffBodyDetection) {
            Log.e("CombinedOffBodyDetector", "Unable to register LLOB off-body detection.");
        }
        if (!registerOffBodyDetection2) {
            Log.e("CombinedOffBodyDetector", "Unable to register AR off-body detection.");
        }
        // Only when both fail is the callback cleared; one working detector keeps the callback and
        // a true result.
        if (!registerOffBodyDetection && !registerOffBodyDetection2) {
            setCallback(null);
        }
        return registerOffBodyDetection || registerOffBodyDetection2;
    }

    public final void sendOffBodyStateChange(boolean onBody, int source) {
        CombinedOffBodyDetector$CallbackHandler callbackHandler = this.handler;
        // For example, an on-body report from the second detector becomes what=1, arg1=1, arg2=1.
        callbackHandler.sendMessage(callbackHandler.obtainMessage(1, onBody ? 1 : 0, source));
    }

    public CombinedOffBodyDetector(OffBodyDetector llobDetector, OffBodyDetector arOffBodyDetector, MonotoneClock clock) {
        // Bound to the main looper, so the outside callback is always called on the main thread.
        this.handler = new CombinedOffBodyDetector$CallbackHandler(Looper.getMainLooper(), clock);
        this.llobDetector = llobDetector;
        this.arOffBodyDetector = arOffBodyDetector;
    }

    private final void setCallback(OffBodyDetector$OffBodyCallback offBodyCallback) {
        CombinedOffBodyDetector$CallbackHandler callbackHandler = this.handler;
        // The swap is a message rather than a field write, so it runs on the handler thread after
        // anything already queued.
        callbackHandler.sendMessage(callbackHandler.obtainMessage(0, offBodyCallback));
    }

    @Override
    public final void unregisterOffBodyDetection() {
        this.llobDetector.unregisterOffBodyDetection();
        this.arOffBodyDetector.unregisterOffBodyDetection();
        // Clearing the queue first drops pending deliveries, so none reach the old callback; the
        // clearing message 0 is queued afterwards.
        this.handler.removeCallbacksAndMessages(null);
        setCallback(null);
    }
}
