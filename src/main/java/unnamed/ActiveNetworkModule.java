/*
 * Exposes network availability as an event and ties the controller's callback registration to the
 * host's lifecycle calls. onRelease registers the default-network callback and immediately posts
 * the current state. onBusReady unregisters the callback. The controller's registered flag guards
 * both, so a repeated call in the same direction does nothing. produceEvent and dumpState report
 * refCount.
 */
package unnamed;

import android.app.Activity;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.events.ActiveNetworkEvent;

/**
 * Provides information about whether network access is available.
 */
public final class ActiveNetworkModule implements ModeChangeListener {
    private final ActiveNetworkController controller;

    /**
     * Only read in this file, by produceEvent and dumpState.
     */
    public int refCount = 0;
    public UiModeController moduleHost;

    @Producer
    public ActiveNetworkEvent produceEvent() {
        return new ActiveNetworkEvent(refCount);
    }

    @Override
    public final void onRelease() {
        TraceSection t = Trace2.begin("ActiveNetworkModule.initializeUnderDirectBoot");
        try {
            ActiveNetworkController controller = this.controller;
            if (!controller.registered) {
                controller.connectivityManager.registerDefaultNetworkCallback(controller.networkCallback);
                // Posting right after registering publishes a state even if no network change
                // follows.
                controller.postNetworkState();
                controller.registered = true;
            }
        } finally {
            Trace2.end(t);
        }
    }

    @Override
    public final void onBusReady() {
        ActiveNetworkController controller = this.controller;
        // Unregistering a callback that is not registered throws IllegalArgumentException; the
        // flag check avoids that for early or repeated calls.
        if (controller.registered) {
            controller.connectivityManager.unregisterNetworkCallback(controller.networkCallback);
            controller.registered = false;
        }
    }

    public ActiveNetworkModule(Activity activity, Provider2<ExecutorProvider> executorProvider) {
        // The controller receives a MultiTargetHolder that wraps this module.
        controller = new ActiveNetworkController(activity, executorProvider,
                new MultiTargetHolder(this));
    }

    @Override
    public final void attachModeController(UiModeController uiModeController) {
        TraceSection t = Trace2.begin("ActiveNetworkModule.initialize");
        try {
            this.moduleHost = uiModeController;
            moduleHost.register(this);
        } finally {
            Trace2.end(t);
        }
    }

    @Override
    public final void dumpState(IndentingPrinter printer, boolean verbose) {
        printer.increaseIndent();
        printer.printKeyValue("activeNetwork", refCount);
        printer.newline();
        printer.decreaseIndent();
    }
}
