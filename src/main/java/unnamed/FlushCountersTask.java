/*
 * Runs a flush on the executor: calls the target endpoint's onSessionStart under the logger's
 * lock, then closes the primary counter sink outside that lock.
 */
package unnamed;

final class FlushCountersTask extends NamedRunnable {
  final CwEventLogger owner;

  @Override
  public final void run() {
    CounterSink counterSink = this.owner.counterSinkProvider.getPrimary();
    synchronized (this.owner.lock) {
      this.owner.targetEndpoint.onSessionStart();
    }
    counterSink.close();
  }
  public FlushCountersTask(CwEventLogger cwEventLogger) {
    super("CwEventLogger_flushCounters");
    this.owner = cwEventLogger;
  }
}
