/*
 * Cancellable whose cancel does nothing, shared as ResultHelper.NO_OP_CANCELLABLE.
 */
package unnamed;

final class NoOpCancellable implements Cancellable {
        public NoOpCancellable() {
        }

        @Override
        public final void cancel() {
        }

        @Override
        public final boolean isCancelled() {
            throw null;
        }
}
