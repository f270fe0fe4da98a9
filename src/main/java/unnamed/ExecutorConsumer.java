/*
 * Moves each value onto an executor: accept wraps it with the callback in a ConsumeValueRunnable
 * and submits it, so the callback runs wherever the executor runs its tasks.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorConsumer
        implements ValueConsumer {
        public final Executor executor;
        public final ValueConsumer callback;

        public ExecutorConsumer(Executor executor, ValueConsumer callback) {
            this.executor = executor;
            this.callback = callback;
        }

        @Override
        public final void accept(Object t) {
            executor.execute(new ConsumeValueRunnable(callback, t));
        }

}
