/*
 * Rebuilds an AgendaRepository's stored agenda for one time window when called. It reads event
 * instances from the repository's cache, orders and converts them, and publishes the resulting
 * list stamped with the timestamp captured at construction.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.stream.Collectors;

import java.util.List;

public final class AgendaRefreshTask implements AsyncCallable {
    public final AgendaRepository repository;
    public final TimeWindow range;
    public final long timestamp;

    public AgendaRefreshTask(AgendaRepository agendaRepository, TimeWindow timeWindow, long j) {
        this.repository = agendaRepository;
        this.range = timeWindow;
        this.timestamp = j;
    }

    @Override
    public final ListenableFuture call() {
        AgendaRepository agendaRepository = this.repository;
        TimeWindow timeWindow = this.range;
        long j = this.timestamp;
        // Instances are sorted by TaskComparators.ORDERING before SwitchFunction.function16 maps
        // each one, so the published list keeps that order. An empty query gives an empty list.
        List list = (List) agendaRepository.cache.queryEventInstances(timeWindow, false).stream().sorted(TaskComparators.ORDERING).map(SwitchFunction.function16).collect(Collectors.toList());
        // getStaleFuture reads from this AtomicReference. The stamp is the time taken when the
        // task was created, not when the query ran.
        agendaRepository.agendaRef.set(CacheResult.withContent(DisplayAgendaData.of(ImmutableList.copyOf(list)), j));
        // All work has already finished synchronously inside call(), so the returned future is
        // already done.
        return SharedFutures.IMMEDIATE_FUTURE;
    }
}
