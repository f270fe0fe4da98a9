/*
 * Merges two off-body detectors into one. On registration, each source gets its own object built
 * around this detector, and every report and callback change is queued to a CallbackHandler on the
 * main looper. The caller's callback is queued before either source registers and is cleared again
 * only if both registrations fail. Unregistering stops both sources, drops queued messages and
 * clears the callback. dumpState prints both sources' state followed by the recent events the
 * handler kept.
 */
package com.google.android.clockwork.home.offbody;

import android.os.Looper;
import android.util.Log;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.offbody.OffBodyDetector;
import com.google.android.clockwork.common.offbody.OffBodyDetector$OffBodyCallback;
import com.google.android.clockwork.home.quickactions.buttons.impl.SupportedButtons;
import com.google.android.clockwork.home.remoteinput.BundleUtil;
import com.google.android.clockwork.common.offbody.CombinedOffBodyDetector$OffBodyEvent;
import com.google.android.clockwork.home.remoteinput.R;

import com.google.common.base.Preconditions;

/**
 * Combines off-body signals from multiple sources (LLOB and AR) into a single {@link
 * OffBodyDetector}.
 */
public final class CombinedOffBodyDetector implements OffBodyDetector {
    private static final String TAG = "CombinedOffBodyDetector";

    private final OffBodyDetector llobDetector;
    private final OffBodyDetector arOffBodyDetector;
    /**
     * Bound to the main looper, so the caller's callback always runs on the main thread, whichever
     * thread calls sendOffBodyStateChange.
     */
    private final CallbackHandler handler = new CallbackHandler(Looper.getMainLooper());

    public CombinedOffBodyDetector(
            OffBodyDetector llobDetector, OffBodyDetector arOffBodyDetector) {
        this.llobDetector = Preconditions.checkNotNull(llobDetector);
        this.arOffBodyDetector = Preconditions.checkNotNull(arOffBodyDetector);
    }

    @Override
    public boolean registerOffBodyDetection(OffBodyDetector$OffBodyCallback callback) {
        // Queued before the sources register so that, with messages handled in order, the callback
        // is already set when any report sent afterward arrives.
        setCallback(callback);
        boolean rcLlob = llobDetector.registerOffBodyDetection(new BundleUtil(this));
        boolean rcAr = arOffBodyDetector.registerOffBodyDetection(new SupportedButtons(this));
        if (!rcLlob) {
            Log.e(TAG, "Unable to register LLOB off-body detection.");
        }
        if (!rcAr) {
            Log.e(TAG, "Unable to register AR off-body detection.");
        }
        // The callback is cleared only when both sources fail. With one success the method returns
        // true and that source's reports still reach the callback.
        if (!rcLlob && !rcAr) {
            setCallback(null);
        }
        return rcLlob || rcAr;
    }

    @Override
    public void unregisterOffBodyDetection() {
        llobDetector.unregisterOffBodyDetection();
        arOffBodyDetector.unregisterOffBodyDetection();
        // Drops every pending message, including reports still queued, so none reach the callback
        // after unregistering; the null-callback message is queued after this.
        handler.removeCallbacksAndMessages(null);
        setCallback(null);
    }

    /** Sets the callback for this class to use when calling off-body state-change events. */
    private void setCallback(final OffBodyDetector$OffBodyCallback callback) {
        // Routed through the handler rather than assigned directly, so the callback field is only
        // touched on the main looper.
        handler.sendMessage(handler.obtainMessage(CallbackHandler.MESSAGE_SET_CALLBACK, callback));
    }

    /** Posts an on-body state change reported by the given source to the handler. */
    public void sendOffBodyStateChange(boolean onBody, int source) {
        // onBody is sent as arg1 = 1 or 0 and the source as arg2; the handler turns arg1 back into
        // a boolean by comparing it with 1.
        handler.sendMessage(
                handler.obtainMessage(CallbackHandler.MESSAGE_MAYBE_NOTIFY_ON_BODY_CHANGE,
                        onBody ? 1 : 0,
                        source));
    }

    @Override
    public void dumpState(IndentingPrintWriter pw, boolean verbose) {
        pw.println(getClass().getSimpleName());
        pw.increaseIndent();
        llobDetector.dumpState(pw, verbose);
        arOffBodyDetector.dumpState(pw, verbose);
        pw.println("Recent sensor events:");
        pw.increaseIndent();
        // Index 0 is the head of the circular array, so events print oldest first.
        for (int i = 0; i < handler.recentEvents.size(); ++i) {
            CombinedOffBodyDetector$OffBodyEvent event = (CombinedOffBodyDetector$OffBodyEvent) handler.recentEvents.get(i);
            pw.printPair("timestampMs", event.timestampMs);
            pw.printPair("source", event.source);
            pw.printPair("onBody", event.onBody);
            pw.print("\n");
        }
        pw.decreaseIndent();
        pw.decreaseIndent();
    }
}
