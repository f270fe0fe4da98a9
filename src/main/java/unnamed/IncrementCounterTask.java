/*
 * Executor task for a counter increment with custom dimensions, queued by updateEntry. When the
 * enabled provider yields false, the dimensions are dropped and the plain incrementCounterNow path
 * runs; otherwise the item event carries them to the target, followed by a flush mark.
 */
package unnamed;

final class IncrementCounterTask extends NamedRunnable {
  final CwEventLogger owner;
  final ConsentTarget counter;
  final Envelope4 customDims;

  @Override
  public final void run() {
    if (!(boolean) this.owner.enabled.get()) {
      this.owner.incrementCounterNow(this.counter);
      return;
    }
    synchronized (this.owner.lock) {
      this.owner.targetEndpoint.onItemEvent(this.counter, this.customDims, 1);
    }
    this.owner.flushScheduled.set(true);
    this.owner.notifyListeners();
  }
  public IncrementCounterTask(CwEventLogger cwEventLogger, final ConsentTarget counter, final Envelope4 customDims) {
    super("CwEventLogger_incrementCounter_counter_customDims");
    this.owner = cwEventLogger;
    this.counter = counter;
    this.customDims = customDims;
  }
}
