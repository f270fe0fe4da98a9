package unnamed;

/**
 * Keeps InterruptionFilter's mode in step with the notification listener's interruption filter.
 * Only filter changes matter here; the other listener events are ignored.
 */
public final class InterruptionFilterListener implements StreamListener {
    final InterruptionFilter filter;

    public InterruptionFilterListener(InterruptionFilter filter) {
        this.filter = filter;
    }

    @Override
    public final void onInterruptionFilterChanged(int interruptionFilter) {
        filter.interruptionFilterMode = interruptionFilter;
    }

    @Override
    public final void onListenerConnected() {
    }

    @Override
    public final void onListenerDisconnected() {
    }

    @Override
    public final void onRankingsUpdated() {
    }
}
