/*
 * Adds a listener to an OobeEngine's listener list and then sends it the engine's current status,
 * so it need not wait for a change.
 */
package com.google.android.clockwork.home2.module.oobe;

final class AddListenerRunnable implements Runnable {

    private final OobeEngine outerEngine;
    private final OobeListener listener;

    AddListenerRunnable(OobeEngine oobeEngine, OobeListener oobeListener) {
        outerEngine = oobeEngine;
        listener = oobeListener;
    }

    @Override
    public final void run() {
        outerEngine.mListeners.add(listener);
        listener.onStatus(outerEngine.getOobeStatus());
    }
}
