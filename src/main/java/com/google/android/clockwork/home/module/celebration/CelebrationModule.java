/*
 * Feeds ambient transitions into a CelebrationController that is shared with a stream listener on
 * the StreamManager. Ambient type 0 clears the controller's awake flag, type 2 sets it and calls
 * fireIntent, and other types change nothing.
 */
package com.google.android.clockwork.home.module.celebration;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.stream.StreamManager;

/**
 * Celebration takeover: a launch-on-wake notification's content intent is sent when home wakes up
 * (leaves ambient) within the launch window.
 */
public final class CelebrationModule implements BasicModule, ModuleBus$Registrant {
    private final StreamManager streamManager;
    private final CelebrationController controller;
    private final CelebrationStreamListener streamListener;
    private ModuleBus moduleBus;

    public CelebrationModule(StreamManager streamManager, MonotoneClock clock) {
        this.streamManager = streamManager;
        // The controller is built first because the stream listener below is given the same
        // instance.
        this.controller = new CelebrationController(clock);
        this.streamListener = new CelebrationStreamListener(controller);
    }

    @Override
    public void initialize(ModuleBus bus) {
        this.moduleBus = bus;
        bus.register(this);
        // The stream listener is added after bus registration and is removed in destroy.
        streamManager.addListener(streamListener);
    }

    @Subscribe
    public void onAmbientEvent(AmbientEvent event) {
        if (event.type == 0) {
            controller.awake = false;
        } else if (event.type == 2) {
            controller.awake = true;
            // awake is already true when fireIntent runs.
            controller.fireIntent();
        }
    }

    @Override
    public void destroy() {
        streamManager.removeListener(streamListener);
        // moduleBus is still null if destroy runs without initialize, so unregister is skipped
        // then.
        if (moduleBus != null) {
            moduleBus.unregister(this);
        }
    }

    @Override
    public void dumpState(IndentingPrintWriter ipw, boolean verbose) {
        ipw.increaseIndent();
        ipw.printPair("awake", controller.awake);
        // Reports only whether an intent is held, not the intent itself.
        ipw.printPair("hasSavedIntent", controller.savedIntent != null);
        ipw.print("\n");
        ipw.decreaseIndent();
    }
}
