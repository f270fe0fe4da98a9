/*
 * Named runnable that calls onFlagEnabled on one listener, so a single listener can be notified on
 * an executor.
 */
package unnamed;

public final class NotifyOneGservicesFlagListener extends NamedRunnable {
    final GservicesFlagListener listener;

    public NotifyOneGservicesFlagListener(GservicesFlagListener gservicesFlagListener) {
        super("NotifyOneGservicesFlagListener");
        this.listener = gservicesFlagListener;
    }

    @Override
    public final void run() {
        this.listener.onFlagEnabled();
    }
}
