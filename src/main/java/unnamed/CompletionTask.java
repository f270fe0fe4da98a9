package unnamed;

import java.util.List;

/** Hands a finished connection's results to the service controller, on its handler. */
public final class CompletionTask implements Runnable {
    private final AccountSyncServiceController controller;
    private final List results;

    public CompletionTask(AccountSyncServiceController controller, List results) {
        this.controller = controller;
        this.results = results;
    }

    @Override
    public final void run() {
        controller.setResults(results);
    }
}
