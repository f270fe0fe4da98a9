package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A start-up handler the core services application runs once it is created. Handlers run in
 * ascending priority; handlers of one priority run together.
 */
public interface ComponentKeys {
    int priority();

    /** Starts the handler's work; the future completes when the work is done. */
    ListenableFuture<?> start();
}
