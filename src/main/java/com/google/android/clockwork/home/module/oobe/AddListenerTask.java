/*
 * Registers a listener with an OobeEngine and immediately reports the engine's current status to
 * it, so the listener never waits for the next event.
 */
package com.google.android.clockwork.home.module.oobe;

import com.google.android.clockwork.home.common.oobe.OobeListener;

final class AddListenerTask implements Runnable {
    private final OobeEngine engine;
    private final OobeListener listener;

    @Override
    public final void run() {
        // Duplicates are not checked, so adding the same listener twice makes it receive every
        // status update twice.
        this.engine.listeners.add(this.listener);
        this.listener.onStatus(this.engine.getOobeStatus());
    }

    AddListenerTask(OobeEngine engine, OobeListener oobeListener) {
        this.engine = engine;
        this.listener = oobeListener;
    }
}
