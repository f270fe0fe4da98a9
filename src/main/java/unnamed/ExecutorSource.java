/*
 * Subscribes a consumer to a Shim queue, with the threading chosen by kind.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorSource
        implements ValueSource {
        private final int kind;
        public final Shim queue;
        public final Executor executor;

public ExecutorSource(Shim queue, Executor executor, int kind) {
        this.kind = kind;
                this.queue = queue;
                this.executor = executor;
        }
    @Override
    public final void subscribe(ValueConsumer consumer) {
        switch(kind) {
            default:
                // Other kinds move the subscribe call itself onto the executor. Values then arrive
                // on whatever thread the queue uses.
                executor.execute(new QueuedConsumerRunnable(queue, consumer));
                return;
            case 0:
                // Kind 0 subscribes at once but wraps the consumer so each value is delivered on
                // the executor.
                queue.subscribeTo(new ExecutorConsumer(executor, consumer));
                return;
        }
    }
}
