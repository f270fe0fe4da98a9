/*
 * Hands each onValue type to the given executor, wrapped in a CompanionRelayCallbackTask that
 * reads callback when it runs.
 */
package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

import java.util.concurrent.Executor;

public final class CompanionRelayCallbackDispatcher extends CompanionRelayCallbackStub {
    private final Executor executor;
    public final MultiTargetHolder callback;

    public CompanionRelayCallbackDispatcher(Executor executor, MultiTargetHolder callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void onValue(int type) {
        // Returns without handling the type; the task does that on the executor.
        executor.execute(new CompanionRelayCallbackTask(this, type));
    }
}
