package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountsException;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.SettableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Both futures are keyed by PipsDataKeys.PIPS_TAG, and the experiment flag switches both to fixed
 * results.
 */
public final class OAuthTokenProvider implements FreshnessSpec {
    private final LocationOracle tokenSource;

    public final WatchFaceSupport accountHelper;

    private final CardsRpc scheduler;

    public final HomeUpdateNotifController context;

    private final Executor executor;

    private final ElapsedTimes tokenSupplier;

    public OAuthTokenProvider(LocationOracle tokenSource, WatchFaceSupport accountHelper, CardsRpc scheduler, HomeUpdateNotifController context, Executor executor2, ElapsedTimes tokenSupplier2) {
        this.tokenSource = tokenSource;
        this.accountHelper = accountHelper;
        this.scheduler = scheduler;
        this.context = context;
        this.executor = executor2;
        this.tokenSupplier = tokenSupplier2;
    }

    @Override
    public final Tag getDataKey() {
        return PipsTag.PIPS_TAG;
    }

    @Override
    public final ListenableFuture getFreshFuture() {
        // With the experiment on, no DeferredTask runs and the executor is not used.
        if (JoviFlags.useDefaultCards()) {
            return Futures.immediateFuture(SharedFutures.INSTANCE);
        }
        return Futures.submitAsync(new FreshTokenTask(this), this.executor);
    }

    @Override
    public final ListenableFuture getStaleFuture() {
        if (JoviFlags.useDefaultCards()) {
            // The stale result is the default ConfigMessage stamped with the supplier's creation
            // time, not the previous cards.
            return Futures.immediateFuture(CacheResult.withContent(ConfigMessage.DEFAULT_INSTANCE, this.tokenSupplier.getCreatedAt()));
        }
        return Futures.immediateFuture(this.context.getPreviousCards());
    }

}
