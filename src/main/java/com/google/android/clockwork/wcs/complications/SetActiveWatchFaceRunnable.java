/*
 * Queued task that passes the stored watch face id straight to controller.setActiveWatchFace on
 * the thread that runs it.
 */
package com.google.android.clockwork.wcs.complications;

/**
 * Runnable that sets the active watchface in the complication controller.
 */
public final class SetActiveWatchFaceRunnable implements Runnable {
    private final ComplicationManager manager;
    private final WatchFaceId id;

    public SetActiveWatchFaceRunnable(ComplicationManager manager, WatchFaceId id) {
        this.manager = manager;
        this.id = id;
    }

    @Override
    public final void run() {
        ComplicationManager manager = this.manager;
        WatchFaceId id = this.id;
        manager.controller.setActiveWatchFace(id);
    }
}
