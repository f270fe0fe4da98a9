/*
 * Holds what RetailBidCollector reads when gathering bids: the bid sources, the observers, the
 * retail toggle and the timing parameters.
 */
package unnamed;

import androidx.lifecycle.MediatorLiveData;
import java.util.Set;
import java.util.concurrent.Executor;

public final class SurfaceModel {
    public final WatchFaceSupport context;
    public final Set bidSources;
    public final Set observers;
    public final MediatorLiveData dateHolder;
    public final ToggleState config;
    public final CardTiming params;
    public final Executor executor;

    public SurfaceModel(WatchFaceSupport context, Set bidSources, Set observers, ToggleState config, CardTiming params, Executor executor) {
        this.context = context;
        this.bidSources = bidSources;
        this.observers = observers;
        // Unlike the other fields, dateHolder is created here instead of being passed in.
        this.dateHolder = new MediatorLiveData();
        this.config = config;
        this.params = params;
        this.executor = executor;
    }
}
