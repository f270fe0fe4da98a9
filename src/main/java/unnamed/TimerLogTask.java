/*
 * Queued logger task: hands a stopped timer and its elapsed time to the logger's target endpoint
 * under the logger's lock, then flags a flush and notifies listeners.
 */
package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

/** Runs on the event logger's executor: records a stopped timer's elapsed milliseconds. */
final class TimerLogTask extends NamedRunnable {
    final MultiTargetHolder controller;
    final WearTimer timer;
    final long elapsedMillis;

    TimerLogTask(MultiTargetHolder controller, WearTimer timer, long elapsedMillis) {
        super("CwEventLogger_recordTimer");
        this.controller = controller;
        this.timer = timer;
        this.elapsedMillis = elapsedMillis;
    }

    @Override
    public final void run() {
        CwEventLogger owner = (CwEventLogger) this.controller.a;
        synchronized (owner.lock) {
            // The int cast keeps only the low 32 bits of the elapsed milliseconds.
            owner.targetEndpoint.onItemEvent(this.timer, null, (int) this.elapsedMillis);
        }
        owner.flushScheduled.set(true);
        owner.notifyListeners();
    }
}
