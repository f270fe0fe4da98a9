/*
 * Runs an action on each false-to-true change of a Boolean stream, but only when the quota limiter
 * grants one unit; invalidation does nothing.
 */
package unnamed;

public final class ReadyTriggerObserver implements ValueReceiver {
    private boolean ready;
    final QuotaLimiter source;
    final Runnable action;

    @Override
    public final void onData(Object obj) {
        boolean newReady = ((Boolean) obj).booleanValue();
        // The quota is asked for only on a rising edge; e.g. false, true, true runs at most once,
        // and a denied quota still records ready, so the next try needs a false first.
        if (newReady && !this.ready && source.tryAcquireQuota(1)) {
            action.run();
        }
        this.ready = newReady;
    }

    @Override
    public final void onInvalidated() {
    }

    public ReadyTriggerObserver(QuotaLimiter source, Runnable runnable) {
        super();
        this.source = source;
        this.action = runnable;
    }
}
