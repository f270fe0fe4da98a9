/*
 * Supplies cards for PipsTag.PIPS_TAG as fresh and stale futures. When JoviFlags.useDefaultCards()
 * is set, both futures complete at once with fixed content. Otherwise the fresh path submits
 * FreshTokenTask on the executor, and the stale path returns the controller's previous cards.
 * getTokenWithFallback runs the network path: it resolves a location and an account token, passes
 * both to GetCardsCallback, then saveCards stores the result through the same context that
 * getStaleFuture reads.
 */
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
import com.google.common.base.Function;
import com.google.common.base.Optional;

public final class OAuthTokenProvider implements FreshnessSpec {
    private final LocationOracle tokenSource;

    public final WatchFaceSupport accountHelper;

    private final CardsRpc scheduler;

    public final HomeUpdateNotifController context;

    private final Executor executor;

    private final ElapsedTimes tokenSupplier;

    /** A location request that times out goes on without a location; the cards are fetched without one. */
    private static final Function TIMEOUT_FALLBACK = timeout -> null;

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
        // With default cards enabled, no location or token work is started, and the fresh result
        // is SharedFutures.INSTANCE.
        if (JoviFlags.useDefaultCards()) {
            return Futures.immediateFuture(SharedFutures.INSTANCE);
        }
        return Futures.submitAsync(new FreshTokenTask(this), this.executor);
    }

    @Override
    public final ListenableFuture getStaleFuture() {
        if (JoviFlags.useDefaultCards()) {
            // In default-card mode the stale result is ConfigMessage.DEFAULT_INSTANCE, stamped
            // with tokenSupplier.getCreatedAt().
            return Futures.immediateFuture(CacheResult.withContent(ConfigMessage.DEFAULT_INSTANCE, this.tokenSupplier.getCreatedAt()));
        }
        return Futures.immediateFuture(this.context.getPreviousCards());
    }

    /**
     * Combines the location with an OAuth token for the current account and fetches the cards; an
     * {@link RpcException} is handed to {@link OAuthRetryFunction}. The cards fetched are saved as
     * the previous cards.
     */
    public final ListenableFuture getTokenWithFallback(ListenableFuture locationFuture) {
        // A null argument means no location was supplied. JoviFlags.useLastLocation() then picks
        // the last-known or the cached-or-fresh location, and inputIsNull is handed on to
        // OAuthRetryFunction.
        boolean inputIsNull;
        if (locationFuture == null) {
            inputIsNull = true;
        } else {
            inputIsNull = false;
        }
        if (inputIsNull) {
            if (JoviFlags.useLastLocation()) {
                locationFuture = this.tokenSource.getLastLocation();
            } else {
                locationFuture = this.tokenSource.getCachedOrFreshLocation();
            }
        } else {
            Preconditions.checkNotNull(locationFuture);
        }
        WatchFaceSupport helper = this.accountHelper;
        SettableFuture tokenFuture = SettableFuture.create();
        ListenableFuture authTokenFuture = tokenFuture;
        // The account is looked up on every call. Without one, the token future fails with
        // AccountsException, and allAsList then fails the combined future too.
        Optional accountOptional = ((AccountOracle) helper.tertiaryDependency).getAccount();
        if (!accountOptional.isPresent()) {
            LogUtil.error("OAuthOracleImpl", "Account not found.");
            authTokenFuture = Futures.immediateFailedFuture(new AccountsException("Account not found."));
        } else {
            Object accountManager = helper.secondaryDependency;
            Account account = (Account) accountOptional.get();
            Object authTokenType = helper.primaryDependency;
            // AccountManager delivers the result to this callback, which passes tokenFuture to
            // WatchFaceSupport.handleAuthTokenResult. notifyAuthFailure is false, and with a null
            // handler the callback runs on the main thread.
            AccountManagerCallback callback = result -> {
                WatchFaceSupport.handleAuthTokenResult(tokenFuture, result);
            };
            String tokenType = (String)authTokenType;
            ((AccountManager) accountManager).getAuthToken(account, tokenType, null, false, callback, null);
        }

        CardsRpc cardsRpc = this.scheduler;
        SettableFuture cardsFuture = SettableFuture.create();
        // Only a TimeoutException from the location future becomes a null location. Any other
        // location failure, or a token failure, fails the list given to GetCardsCallback, which
        // runs on the RPC executor and holds cardsFuture.
        Futures.addCallback(Futures.allAsList(Futures.catching(locationFuture, TimeoutException.class, TIMEOUT_FALLBACK, (Executor) cardsRpc.executor), authTokenFuture), new GetCardsCallback(cardsRpc, cardsFuture), (Executor) cardsRpc.executor);

        ListenableFuture transformFuture = Futures.transform(cardsFuture, this::saveCards, this.executor);
        // The handler is attached after the transform, so an RpcException surfacing through the
        // transformed future reaches it.
        ListenableFuture catchAndFallback = Futures.catchingAsync(transformFuture, RpcException.class, new OAuthRetryFunction(this, inputIsNull, authTokenFuture, locationFuture), this.executor);
        return catchAndFallback;
    }

    /** Keeps fetched cards as the previous cards, stamped now; no response leaves no content. */
    private CacheResult saveCards(Object response) {
        // A null response gives CacheResult.EMPTY and leaves the saved previous cards unchanged.
        if (response == null) {
            return CacheResult.EMPTY;
        }
        // The cast requires the response to be a ConfigMessage.
        this.context.savePreviousCards((ConfigMessage) response);
        return CacheResult.withContent(response, this.tokenSupplier.getCreatedAt());
    }
}
