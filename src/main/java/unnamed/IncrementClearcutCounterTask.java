/*
 * Executor task that adds one to a counter with no dimensions through incrementCounterNow;
 * CwEventLogger.unregister queues it once the policy accepts the target.
 */
package unnamed;

final class IncrementClearcutCounterTask extends NamedRunnable {
  final CwEventLogger owner;
  final ConsentTarget counter;

  @Override
  public final void run() {
    this.owner.incrementCounterNow(this.counter);
  }
  public IncrementClearcutCounterTask(CwEventLogger cwEventLogger, final ConsentTarget counter) {
    super("CwEventLogger_incrementCounter_clearcutCounter");
    this.owner = cwEventLogger;
    this.counter = counter;
  }
}
