/*
 * Keeps a one-way started flag and publishes it as a TwmEvent. The receiver flips the flag and
 * posts the event, and produceTwmEvent builds an event from the current value whenever it is
 * asked.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.google.android.clockwork.sysui.events.TwmEvent;

/**
 * Reports whether the start broadcast has been received. attachModeController must run before
 * onBusReady, since onBusReady unregisters the receiver registered there.
 */
public final class TwmStatusModule implements ModeChangeListener {
    private final Context context;
    /**
     * Goes only from false to true, and only in the receiver.
     */
    public boolean started;
    /**
     * Null until attachModeController runs. The receiver reads it when a broadcast arrives.
     */
    public UiModeController eventSink;
    private final BroadcastReceiver receiver = new TwmStartReceiver(this);

    public TwmStatusModule(Activity activity) {
        this.context = activity;
    }
    
    @Override
    public final void onBusReady() {
        // Context.unregisterReceiver throws IllegalArgumentException if the receiver is not
        // registered.
        this.context.unregisterReceiver(this.receiver);
    }
    
    @Override
    public final void onRelease() {
    }

    @Override
    public final void attachModeController(UiModeController eventSink) {
        TraceSection trace = Trace2.beginSection("TwmStatusModule.initialize");
        try {
            this.eventSink = eventSink;
            this.context.registerReceiver(this.receiver, new IntentFilter("com.google.android.clockwork.settings.ACTION_START_TWM"));
            // The module registers itself on the sink after the receiver is in place.
            // produceTwmEvent carries the @Producer annotation.
            this.eventSink.register(this);
        } finally {
            // The trace section closes even if registering throws.
            Trace2.endSection(trace);
        }
    }

    @Override
    public final void dumpState(IndentingPrinter printer, boolean hourfirsts) {
        printer.increaseIndent();
        printer.printKeyValue("startTwm", this.started);
        printer.newline();
        printer.decreaseIndent();
    }

    @Producer
    public TwmEvent produceTwmEvent() {
        return new TwmEvent(this.started);
    }
}
