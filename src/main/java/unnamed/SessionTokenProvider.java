/*
 * Supplies cards under PipsTag.PIPS_TAG without a token step. getFreshFuture hands back the same
 * shared future on every call, and getStaleFuture builds its result from a location on the
 * executor. DemoCardsFunction receives this provider itself, whose tokenSupplier field is public.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

public final class SessionTokenProvider implements FreshnessSpec {
    private final LocationFetcher tokenSource;

    private final Executor executor;

    public final ElapsedTimes tokenSupplier;

    public SessionTokenProvider(LocationFetcher tokenSource2, Executor executor2, ElapsedTimes tokenSupplier2) {
        this.tokenSource = tokenSource2;
        this.executor = executor2;
        this.tokenSupplier = tokenSupplier2;
    }

    @Override
    public final Tag getDataKey() {
        return PipsTag.PIPS_TAG;
    }

    @Override
    public final ListenableFuture getFreshFuture() {
        return SharedFutures.IMMEDIATE_FUTURE;
    }

    @Override
    public final ListenableFuture getStaleFuture() {
        // Each stale request fetches the location again and maps it with DemoCardsFunction on the
        // executor.
        return Futures.transform(this.tokenSource.getLocation(), new DemoCardsFunction(this), this.executor);
    }
}
