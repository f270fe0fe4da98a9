/*
 * Measures one elapsed interval and hands it off to be logged. The constructor records the clock's
 * getUpdatedAt reading as the start. The first stop call subtracts the start from a new reading.
 * It then posts a TimerLogTask, carrying the controller, the timer key and the difference, to an
 * executor reached through the controller. Any later stop call only logs a warning.
 */
package unnamed;

import android.util.Log;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.common.base.Preconditions;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AmbientTimer implements TimerStopper {
    private final MultiTargetHolder controller;
    private final WearTimer key;
    private final ElapsedTimes clock;
    private final long startTimeMillis;
    /**
     * getAndSet flips this atomically, so stop logs the interval once even when several threads
     * call it.
     */
    private final AtomicBoolean stopped = new AtomicBoolean();

    public AmbientTimer(ElapsedTimes clock, MultiTargetHolder ambientController, WearTimer wearTimer) {
        Preconditions.checkNotNull(clock);
        this.clock = clock;
        Preconditions.checkNotNull(ambientController);
        this.controller = ambientController;
        Preconditions.checkNotNull(wearTimer);
        this.key = wearTimer;
        this.startTimeMillis = clock.getUpdatedAt();
    }

    @Override
    public final void stop() {
        if (!this.stopped.getAndSet(true)) {
            MultiTargetHolder ambientController = this.controller;
            WearTimer wearTimer = this.key;
            // Difference in the clock's units; for example, readings of 1000 at start and 1250 at
            // stop give 250.
            long elapsed = this.clock.getUpdatedAt() - this.startTimeMillis;
            ((CwEventLogger) ambientController.a).executor.execute(new TimerLogTask(ambientController, wearTimer, elapsed));
        } else {
            // Repeated stops are reported with the timer's toString, and the interval is not
            // logged again.
            Log.w("CwTimer", "Timer stopped more than once: ".concat(this.key.toString()));
        }
    }
}
