/*
 * Adds a listener to the engine's list and sends it the current status at once, so a new listener
 * does not have to wait for the next event.
 */
package com.google.android.clockwork.home2.module.oobe;

final class OobeEngineAddListenerTask implements Runnable {
    private final OobeEngine engine;
    private final OobeListener listener;

    OobeEngineAddListenerTask(OobeEngine engine, OobeListener listener) {
        this.engine = engine;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.engine.mListeners.add(this.listener);
        this.listener.onStatus(this.engine.getOobeStatus());
    }
}
