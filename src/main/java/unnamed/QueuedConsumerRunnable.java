/*
 * Runnable that subscribes one callback to a Shim queue when run. ExecutorSource posts it so the
 * subscribe happens on an executor.
 */
package unnamed;

final class QueuedConsumerRunnable
        extends NamedRunnable {
        final ValueConsumer callback;
        final Shim queue;
        public QueuedConsumerRunnable(Shim queue, ValueConsumer callback) {
            super("DynamicRinger");
            this.queue = queue;
            this.callback = callback;
        }

    @Override
    public final void run() {
        queue.subscribeTo(callback);
    }
}
