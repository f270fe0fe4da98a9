/*
 * Reports the home-info data item write from WriteHomeInfoRunnable. Success adds the
 * write-home-info counter through the task's event logger, and failure logs the throwable; the
 * result value is not used.
 */
package unnamed;

import com.google.android.clockwork.wcs.util.metric.clearcut.HomeCounter;

import java.util.concurrent.Future;

final class WriteHomeInfoCallback extends NamedFutureCallback {
    final WriteHomeInfoRunnable task;

    @Override
    public final void onSuccess(Object result) {
        TileWrapper tracker = (TileWrapper) task.eventLoggerProvider.get();
        HomeCounter marker = HomeCounter.WEAR_HOME_START_INTENT_SERVICE_WRITE_HOME_INFO;
        tracker.addItem(marker);
    }

    public WriteHomeInfoCallback(WriteHomeInfoRunnable task, Future future) {
        super("WriteHomeInfoRunnable.listener", future);
        this.task = task;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        LogUtil.errorWithThrowable("WriteHomeInfoRunnable", throwable, "Failed to put Home version:");
    }
}
