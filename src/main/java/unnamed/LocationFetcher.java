/*
 * Holds the state for location fetching: the current ItemListMessage2, a last fetch time, and a
 * memoized supplier. getLocation runs a DeferredTask asynchronously on the executor supplied at
 * construction.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import android.content.Context;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

public final class LocationFetcher {
    public ItemListMessage2 state;
    public long lastFetchTimeMillis;
    public final Supplier cache;
    private final Executor executor;
    
    public LocationFetcher(final Context context, final Executor executor) {
        // Starts at -1, before any fetch time has been recorded.
        this.lastFetchTimeMillis = -1L;
        this.executor = executor;
        // Suppliers.memoize is thread-safe. It calls DependencyProvider.get at most once, on the
        // first cache.get(), and returns that same value afterwards.
        this.cache = Suppliers.memoize(new DependencyProvider(context, 6)::get);
        this.state = ItemListMessage2.DEFAULT_INSTANCE;
    }
    
    public final ListenableFuture getLocation() {
        // submitAsync runs the task on the executor. The returned future mirrors the future the
        // task produces, and fails if the task throws.
        return Futures.submitAsync(new DeferredTask(this, 1), this.executor);
    }
}
