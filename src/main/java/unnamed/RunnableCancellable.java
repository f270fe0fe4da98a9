/*
 * Cancellable that runs a given action on the first cancel. getAndSet clears the reference
 * atomically, so repeated or concurrent cancels run the action only once. isCancelled is true
 * after that, or from the start if built with null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class RunnableCancellable implements Cancellable {
        private final AtomicReference runnableRef;

        public RunnableCancellable(Runnable runnable) {
            runnableRef = new AtomicReference(runnable);
        }

        @Override
        public final void cancel() {
            Runnable runnable = (Runnable)runnableRef.getAndSet(null);
            if(runnable != null) {
                runnable.run();
            }
        }

        @Override
        public final boolean isCancelled() {
            return runnableRef.get() == null;
        }
}
