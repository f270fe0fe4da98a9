/*
 * Executor task that adds one to a scoped counter through incrementCounterNow;
 * CwEventLogger.register queues it with a key built from the component's scope.
 */
package unnamed;

final class IncrementCommonCounterTask extends NamedRunnable {
  final CwEventLogger owner;
  final ConsentTarget counter;

  @Override
  public final void run() {
    this.owner.incrementCounterNow(this.counter);
  }
  public IncrementCommonCounterTask(CwEventLogger cwEventLogger, final ConsentTarget counter) {
    super("CwEventLogger_incrementCounter_commonCounter");
    this.owner = cwEventLogger;
    this.counter = counter;
  }
}
