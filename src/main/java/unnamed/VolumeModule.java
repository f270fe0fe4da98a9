/*
 * Registers one receiver for volume changes and one for mute changes. Each receiver posts its
 * event through this module's eventSink. Unlike TwmStatusModule, it does not register itself on
 * the sink, and its dumpState prints nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * Forwards volume and mute broadcasts to the event sink. attachModeController must run before
 * onBusReady, which unregisters both receivers.
 */
public final class VolumeModule implements ModeChangeListener {
    private final Context context;
    /**
     * Both receivers read this field on every broadcast. That is why it is set before either
     * receiver is registered.
     */
    public UiModeController eventSink;
    private final BroadcastReceiver volumeReceiver = new VolumeChangeReceiver(this);
    private final BroadcastReceiver muteReceiver = new MuteChangeReceiver(this);

    public VolumeModule(Activity activity) {
        this.context = activity;
    }

    @Override
    public final void onBusReady() {
        this.context.unregisterReceiver(this.volumeReceiver);
        // If the first unregister throws, this second one never runs.
        this.context.unregisterReceiver(this.muteReceiver);
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void attachModeController(UiModeController eventSink) {
        TraceSection trace = Trace2.beginSection("VolumeModule.initialize");
        try {
            this.eventSink = eventSink;
            this.context.registerReceiver(this.volumeReceiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
            this.context.registerReceiver(this.muteReceiver, new IntentFilter("android.media.STREAM_MUTE_CHANGED_ACTION"));
        } finally {
            // The trace section closes even if registering fails.
            Trace2.endSection(trace);
        }
    }

    @Override
    public final void dumpState(IndentingPrinter printer, boolean timestampFirst) {
    }
}
