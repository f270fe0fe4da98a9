/*
 * Executor task that records one timing through targetEndpoint.onTimingEvent under the logger's
 * lock, then marks a flush as due and notifies listeners outside that lock. The logger is reached
 * by casting a field of the holder.
 */
package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

public final class RecordTimerTask extends NamedRunnable {
  final MultiTargetHolder controller;
  final WearTimer counter;
  final long timestamp;

  @Override
  public final void run() {
    MultiTargetHolder controller = this.controller;
    synchronized (((CwEventLogger) controller.a).lock) {
      ((CwEventLogger) controller.a).targetEndpoint.onTimingEvent((WearTimer) this.counter, (long)this.timestamp);
    }
    ((CwEventLogger) controller.a).flushScheduled.set(true);
    ((SyncManager) controller.a).notifyListeners();
  }
  public RecordTimerTask(MultiTargetHolder controller, final WearTimer counter, final long timestamp) {
    super("CwEventLogger_recordTimer");
    this.controller = controller;
    this.counter = counter;
    this.timestamp = timestamp;
  }
}
