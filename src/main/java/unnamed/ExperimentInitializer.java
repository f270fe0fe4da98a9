package unnamed;

import android.util.Log;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Runs the application's start-up handlers, grouped by priority, one group after another.
 */
public final class ExperimentInitializer {
    public final Provider<Set<ComponentKeys>> handlerProvider;

    public ExperimentInitializer(Provider<Set<ComponentKeys>> handlerProvider) {
        this.handlerProvider = handlerProvider;
    }

    /**
     * Starts the next group once previousGroup has completed; allGroups completes when every
     * group started so far has. A failed group stops the groups after it, and the failure is
     * logged when the last group is reached.
     */
    public final void initialize(Iterator<Map.Entry<Integer, Set<ComponentKeys>>> groups,
            ListenableFuture<?> previousGroup, ListenableFuture<?> allGroups) {
        if (!groups.hasNext()) {
            Futures.addCallback(allGroups, new FutureCallback<Object>() {
                @Override
                public void onSuccess(Object result) {}

                @Override
                public void onFailure(Throwable t) {
                    Log.e("ExperimentInitializer", "Start-up handler failed", t);
                }
            }, MoreExecutors.directExecutor());
            return;
        }
        Set<ComponentKeys> group = groups.next().getValue();
        ListenableFuture<List<Object>> thisGroup = Futures.transformAsync(previousGroup, unused -> {
            List<ListenableFuture<?>> started = new ArrayList<>();
            for (ComponentKeys handler : group) {
                started.add(handler.start());
            }
            return Futures.allAsList(started);
        }, MoreExecutors.directExecutor());
        initialize(groups, thisGroup, Futures.allAsList(allGroups, thisGroup));
    }
}
