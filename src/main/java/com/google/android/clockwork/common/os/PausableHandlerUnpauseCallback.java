/*
 * Runnable that PausableHandler posts from unpause; running it makes that handler flush its queued
 * messages.
 */
package com.google.android.clockwork.common.os;

final class PausableHandlerUnpauseCallback implements Runnable {
    private final PausableHandler pausableHandler;

    PausableHandlerUnpauseCallback(PausableHandler handler) {
        pausableHandler = handler;
    }

    @Override
    public final void run() {
        pausableHandler.dispatchUnpause();
    }
}
