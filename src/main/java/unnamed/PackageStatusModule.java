/*
 * Forwards package-change broadcasts to a UiModeController. attachModeController registers the
 * module, then registers a MultiActionReceiver wrapping a PackageChangeListener with the filter
 * from AnimatorResources.createPackageFilter. onBusReady unregisters it again.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class PackageStatusModule implements ModeChangeListener {

    /**
     * Created in attachModeController and null before it, so onBusReady requires a prior attach.
     */
    private MultiActionReceiver receiver;
    private final Context context;
    public UiModeController callback;

    public PackageStatusModule(Activity context) {
        this.context = context;
    }

    @Override
    public final void onBusReady() {
        context.unregisterReceiver(this.receiver);
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void attachModeController(UiModeController uiModeController) {
        TraceSection initSection = Trace2.begin("PackageStatusModule.initialize");

        try {
            // Must be set before the receiver is registered, because the listener posts through
            // callback as soon as a broadcast arrives.
            this.callback = uiModeController;
            uiModeController.register(this);
            this.receiver = new MultiActionReceiver(new PackageChangeListener(this, 0), 1);

            context.registerReceiver(this.receiver, AnimatorResources.createPackageFilter());
        } finally {
            Trace2.end(initSection);
        }
    }

    @Override
    public final void dumpState(IndentingPrinter printer, boolean verbose) {
        return;

    }
}
