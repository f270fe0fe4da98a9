/*
 * Supplies agenda data under DisplayAgendaData.KEY without doing any fresh work. The fresh future
 * is a shared, already-completed one. The stale future waits for the location lookup and then
 * converts the location through DemoAgendaFunction on the given executor.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

public final class AgendaFetcher implements FreshnessSpec {
    public final ElapsedTimes clock;
    private final LocationFetcher dataSource;
    private final Executor executor;

    public AgendaFetcher(LocationFetcher locationFetcher, Executor executor, ElapsedTimes clock) {
        this.dataSource = locationFetcher;
        this.executor = executor;
        this.clock = clock;
    }

    @Override
    public final Tag getDataKey() {
        return DisplayAgendaData.KEY;
    }

    @Override
    public final ListenableFuture getFreshFuture() {
        return SharedFutures.IMMEDIATE_FUTURE;
    }

    @Override
    public final ListenableFuture getStaleFuture() {
        // DemoAgendaFunction is given this fetcher itself. The transform runs only after
        // getLocation() completes, and a failed location future makes the returned future fail
        // too.
        return Futures.transform(this.dataSource.getLocation(), new DemoAgendaFunction(this), this.executor);
    }
}
