/*
 * Named runnable that calls one FlagChangeListener's onChange on whatever thread runs it;
 * PhenotypeFlagListenerRegistry.createTask builds these.
 */
package unnamed;

final class NotifyFlagListenerTask extends NamedRunnable {

    final FlagChangeListener listener;

    public NotifyFlagListenerTask(FlagChangeListener listener) {
        super("NotifyOnePhenotypeFlagListener");
        this.listener = listener;
    }

    @Override
    public final void run() {
        FlagChangeListener listener = this.listener;
        listener.onChange();
    }
}
