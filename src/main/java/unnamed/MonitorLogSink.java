/*
 * Forwards each log call to a PerformanceMonitor as a LogTask on the monitor's scheduler, unless
 * the monitor's settings are disabled.
 */
package unnamed;

public final class MonitorLogSink implements LogSink {
  public final PerformanceMonitor monitor;

  public MonitorLogSink(PerformanceMonitor monitor) {
    this.monitor = monitor;
  }

  @Override
  public final void log(int flag, String message) {
    PerformanceMonitor m = monitor;
    // The settings are read on every call, so a change applies to later calls.
    if (m.settings.disabled) {
      CommonUtils.immediateVoidFuture();
      return;
    }
    CommonUtils.submitTask(
        new LogTask(m, flag, message), m.scheduler);
  }
}
