/*
 * Registers two detectors and funnels their events through one OffBodyHandler on the main looper.
 * Each detector gets an OffBodyCallbackAdapter: type 0 tags its events with source 0 and type 2
 * with source 1. The outer listener is itself set and cleared by handler messages, so listener
 * changes and event delivery run in queue order on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Off-body detector which combines an LLOB detector and an AR detector. */
public final class CombinedOffBodyDetector implements OffBodyDetector {
    private final OffBodyHandler handler;
    private final OffBodyDetector llobDetector;
    private final OffBodyDetector arDetector;

    public final void sendOffBodyEvent(boolean onBody, int source) {
        Handler handler = this.handler;
        // Message what 1 carries onBody as arg1 (1 or 0) and the source in arg2.
        handler.sendMessage(handler.obtainMessage(1, onBody ? 1 : 0, source));
    }

    @Override
    public final boolean register(OffBodyListener callback) {
        // The listener is queued before either detector registers, so any event they post is
        // handled after it is set.
        postCallback(callback);
        boolean llobRegistered = llobDetector.register(new OffBodyCallbackAdapter(this, 0));
        boolean arRegistered = arDetector.register(new OffBodyCallbackAdapter(this, 2));
        if (!llobRegistered) LogUtil.error("CombinedOffBodyDetector", "Unable to register LLOB off-body detection.");
        if (!arRegistered) LogUtil.error("CombinedOffBodyDetector", "Unable to register AR off-body detection.");
        // With both registrations failed the listener is cleared; one success is enough to return
        // true.
        if (!llobRegistered && !arRegistered) postCallback(null);
        return llobRegistered || arRegistered;
    }

    @Override
    public final void dumpState(IndentingPrinter printer, boolean z) {
        printer.println(getClass().getSimpleName());
        printer.increaseIndent();
        llobDetector.dumpState(printer, z);
        arDetector.dumpState(printer, z);
        printer.println("Recent sensor events:");
        printer.increaseIndent();
        for (int i = 0; i < handler.eventBuffer.size(); ++i) {
            OnBodyEvent sensorEvent2 = (OnBodyEvent) handler.eventBuffer.get(i);
            printer.printKeyValue("timestampMs", sensorEvent2.timestampMs);
            printer.printKeyValue("source", sensorEvent2.source);
            printer.printKeyValue("onBody", sensorEvent2.onBody);
            printer.newline();
        }
        printer.decreaseIndent();
        printer.decreaseIndent();
    }

    public CombinedOffBodyDetector(OffBodyDetector llobDetector, OffBodyDetector arDetector, ElapsedTimes clock) {
        this.handler = new OffBodyHandler(Looper.getMainLooper(), clock);
        this.llobDetector = llobDetector;
        this.arDetector = arDetector;
    }

    private void postCallback(OffBodyListener callback) {
        Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(0, callback));
    }

    @Override
    public final void unregister() {
        llobDetector.unregister();
        arDetector.unregister();
        // Dropping queued messages first discards events still pending, then the null listener is
        // posted.
        handler.removeCallbacksAndMessages(null);
        postCallback(null);
    }
}
