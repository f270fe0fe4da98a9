package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountsException;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;
import com.google.common.base.Preconditions;

/**
 * Both futures are keyed by PipsDataKeys.PIPS_TAG, and the experiment flag switches both to fixed
 * results.
 */
public final class OAuthTokenProvider implements FreshnessSpec {
    private final LocationSource tokenSource;

    public final WatchFaceSupport accountHelper;

    private final CardsRpc scheduler;

    public final HomeUpdateNotifController context;

    private final Executor executor;

    private final ElapsedTimes tokenSupplier;

    public OAuthTokenProvider(LocationSource tokenSource, WatchFaceSupport accountHelper, CardsRpc scheduler, HomeUpdateNotifController context, Executor executor2, ElapsedTimes tokenSupplier2) {
        this.tokenSource = tokenSource;
        this.accountHelper = accountHelper;
        this.scheduler = scheduler;
        this.context = context;
        this.executor = executor2;
        this.tokenSupplier = tokenSupplier2;
    }

    @Override
    public final DataKey getDataKey() {
        return PipsDataKeys.PIPS_TAG;
    }

    @Override
    public final jur getFreshFuture() {
        // With the experiment on, no DeferredTask runs and the executor is not used.
        if (Experiments.isEnabled()) {
            return igx.r(SharedFutures.INSTANCE);
        }
        return igx.t(new DeferredTask(this, 2), this.executor);
    }

    @Override
    public final jur getStaleFuture() {
        if (Experiments.isEnabled()) {
            // The stale result is the default ConfigMessage stamped with the supplier's creation
            // time, not the previous cards.
            return igx.r(CacheResult.withContent(ConfigMessage.DEFAULT_INSTANCE, this.tokenSupplier.getCreatedAt()));
        }
        return igx.r(this.context.getPreviousCards());
    }

    /**
     * Combines the location with an OAuth token for the current account; an {@link AuthFailure}
     * is handed to {@link OAuthRetryFunction}.
     */
    public final jur getTokenWithFallback(jur locationFuture) {
        boolean inputIsNull;
        if (locationFuture == null) {
            inputIsNull = true;
        } else {
            inputIsNull = false;
        }
        // Only a null argument starts a new location request. The flag picks the last known
        // location over a cached-or-fresh one.
        if (inputIsNull) {
            if (LocationFlags.SUPPLIER.get().useLastLocation()) {
                locationFuture = this.tokenSource.getLastLocation();
            } else {
                locationFuture = this.tokenSource.getCachedOrFreshLocation();
            }
        } else {
            Preconditions.checkNotNull(locationFuture);
        }
        WatchFaceSupport helper = this.accountHelper;
        jvc tokenFuture = jvc.e();
        jur authTokenFuture = tokenFuture;
        // Without an account no token is requested, and authTokenFuture is built from an
        // AccountsException instead of tokenFuture.
        iwx accountOptional = ((AccountOracle) helper.tertiaryDependency).getAccount();
        if (!accountOptional.f()) {
            LogUtil.error("OAuthOracleImpl", "Account not found.");
            authTokenFuture = igx.q(new AccountsException("Account not found."));
        } else {
            Object accountManager = helper.secondaryDependency;
            Account account = (Account) accountOptional.b();
            Object authTokenType = helper.primaryDependency;
            AccountManagerCallback callback = result -> {
                WatchFaceSupport.handleAuthTokenResult(tokenFuture, result);
            };
            // notifyAuthFailure is false, so no notification is posted when the user must act. A
            // null handler runs the callback on the main thread.
            String tokenType = (String)authTokenType;
            ((AccountManager) accountManager).getAuthToken(account, tokenType, null, false, callback, null);
        }
        
        CardsRpc cardsRpc = this.scheduler;
        jvc cardsFuture = jvc.e();
        // A TimeoutException on the location goes to TIMEOUT_FALLBACK before the location is
        // paired with the token.
        igx.x(igx.o(jsi.g(locationFuture, TimeoutException.class, ResultMappers.TIMEOUT_FALLBACK, (Executor) cardsRpc.executor), authTokenFuture), new GetCardsCallback(cardsRpc, cardsFuture), (Executor) cardsRpc.executor);
        
        jur transformFuture = jtb.g(cardsFuture, new DataItemTransform(this, 9), this.executor);
        // The handler is attached after DataItemTransform, so an AuthFailure surfacing through the
        // transformed future reaches it.
        jur catchAndFallback = jsi.h(transformFuture, AuthFailure.class, new OAuthRetryFunction(this, inputIsNull, authTokenFuture, locationFuture), this.executor);
        return catchAndFallback;
    }
}
