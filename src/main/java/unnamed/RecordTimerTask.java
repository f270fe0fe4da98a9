package unnamed;

import androidx.wear.ambient.AmbientModeSupport$AmbientController;

public final class RecordTimerTask extends NamedRunnable {
  final AmbientModeSupport$AmbientController controller;
  final WearTimer counter;
  final long timestamp;

  @Override
  public final void run() {
    AmbientModeSupport$AmbientController controller = this.controller;
    synchronized (((CwEventLogger) controller.a).lock) {
      ((CwEventLogger) controller.a).targetEndpoint.onTimingEvent((WearTimer) this.counter, (long)this.timestamp);
    }
    ((CwEventLogger) controller.a).flushScheduled.set(true);
    ((SyncManager) controller.a).notifyListeners();
  }
  public RecordTimerTask(AmbientModeSupport$AmbientController controller, final WearTimer counter, final long timestamp) {
    super("CwEventLogger_recordTimer");
    this.controller = controller;
    this.counter = counter;
    this.timestamp = timestamp;
  }
}
