/*
 * Forwards a complication drawable's invalidation to that complication's update task, looked up
 * under the controller's lock by watch face complication id. An id with no entry, for example
 * after the map was cleared, is ignored.
 */
package com.google.android.clockwork.home.watchfaces;

import android.graphics.drawable.Drawable;

final class OffloadControllerImpl$ComplicationCallback implements Drawable.Callback {
    private final OffloadControllerImpl impl;
    private int wfComplicationId;

    OffloadControllerImpl$ComplicationCallback(OffloadControllerImpl offloadControllerImpl, int i) {
        impl = offloadControllerImpl;
        wfComplicationId = i;
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        synchronized (impl.lock) {
            OffloadControllerImpl$Complication complication = (OffloadControllerImpl$Complication)
                    impl.complications.get(wfComplicationId);
            if (complication != null) {
                complication.updateTask.updateTask(false);
            }
        }
    }

    /**
     * Scheduled drawable callbacks are ignored; nothing is posted or run.
     */
    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
    }
}
