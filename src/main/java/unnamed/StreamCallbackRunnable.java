/*
 * Wraps a callback as a task that hands it to the manager's store when executed. Kind 0 runs it as
 * a RevisionListener through visitItems, and any other kind passes it as an ItemVisitor to accept.
 */
package unnamed;

public final class StreamCallbackRunnable implements Task2 {
        public final WatchStreamManager manager;
        // A RevisionListener for kind 0, otherwise an ItemVisitor
        public final Object payload;

        private final int kind;

        public StreamCallbackRunnable(WatchStreamManager manager, RevisionListener callback, int kind) {
            this.kind = kind;
            this.manager = manager;
            this.payload = callback;
        }

        public StreamCallbackRunnable(WatchStreamManager manager, ItemVisitor callback, int kind) {
            this.kind = kind;
            this.manager = manager;
            this.payload = callback;
        }

        @Override
        public final void execute() {
            // Neither constructor checks kind against the payload type, so a mismatch shows up
            // here as a ClassCastException.
            int i = this.kind;
            if (i != 0) {
                this.manager.store.accept((ItemVisitor) this.payload);
            } else {
                this.manager.store.visitItems((RevisionListener) this.payload);
            }
        }
    }
