/*
 * Caches the agenda for display. getFreshFuture queues an AgendaRefreshTask on the executor, which
 * queries the cache and overwrites agendaRef. getStaleFuture immediately returns whatever
 * agendaRef holds at that moment.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.Date;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class AgendaRepository implements FreshnessSpec {
    private final ElapsedTimes clock;
    public final Shim cache;
    private final Executor executor;
    /**
     * Starts as CacheResult.EMPTY, so a stale read made before the first refresh finishes gets the
     * empty result.
     */
    public final AtomicReference agendaRef = new AtomicReference(CacheResult.EMPTY);

    public AgendaRepository(Shim shim, Executor executor, ElapsedTimes clock) {
        this.cache = shim;
        this.executor = executor;
        this.clock = clock;
    }

    @Override
    public final Tag getDataKey() {
        return DisplayAgendaData.KEY;
    }

    @Override
    public final ListenableFuture getFreshFuture() {
        Date date = new Date();
        // The time is read before the task is queued, so the stored result carries the request
        // time, not the completion time.
        long createdAt = this.clock.getCreatedAt();
        TimeWindow of = TimeWindow.startingAt(date, 1);
        return CommonUtils.submitTask(new AgendaRefreshTask(this, of, createdAt), this.executor);
    }

    @Override
    public final ListenableFuture getStaleFuture() {
        return CommonUtils.immediateFuture((CacheResult) this.agendaRef.get());
    }
}
