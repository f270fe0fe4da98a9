package unnamed;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

/**
 * Process-wide tracker of the heads-up notification service's live state: its observer holds the
 * state holder of the running service, or null while no service runs.
 */
public final class ServiceStateTracker {
    public static final LazyContextSupplier INSTANCE =
            new LazyContextSupplier(context -> new ServiceStateTracker(), "ServiceStateTracker");

    private final StateObserver stateObserver = new StateObserver();

    public final StateObserver getStateObserver() {
        return stateObserver;
    }

    /** Holds the state holder the service last handed over. */
    public static final class StateObserver {
        private ServiceStateHolder stateHolder;

        public final synchronized void setStateHolder(ServiceStateHolder stateHolder) {
            this.stateHolder = stateHolder;
        }

        public final synchronized ServiceStateHolder getStateHolder() {
            return stateHolder;
        }
    }
}
