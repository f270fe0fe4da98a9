package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountsException;
import com.google.android.clockwork.home.phenotype.Experiments;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.SettableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Members of OAuthTokenProvider that nothing calls and whose types are declared nowhere (split from it).
 * Out of the build.
 */
public final class OAuthTokenProviderOrphans {
    /**
     * Combines the location with an OAuth token for the current account; an {@link AuthFailure}
     * is handed to {@link OAuthRetryFunction}.
     */
    public final ListenableFuture getTokenWithFallback(ListenableFuture locationFuture) {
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
        SettableFuture tokenFuture = SettableFuture.create();
        ListenableFuture authTokenFuture = tokenFuture;
        // Without an account no token is requested, and authTokenFuture is built from an
        // AccountsException instead of tokenFuture.
        iwx accountOptional = ((AccountOracle) helper.tertiaryDependency).getAccount();
        if (!accountOptional.f()) {
            LogUtil.error("OAuthOracleImpl", "Account not found.");
            authTokenFuture = Futures.immediateFailedFuture(new AccountsException("Account not found."));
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
        SettableFuture cardsFuture = SettableFuture.create();
        // A TimeoutException on the location goes to TIMEOUT_FALLBACK before the location is
        // paired with the token.
        Futures.addCallback(igx.o(jsi.g(locationFuture, TimeoutException.class, ResultMappers.TIMEOUT_FALLBACK, (Executor) cardsRpc.executor), authTokenFuture), new GetCardsCallback(cardsRpc, cardsFuture), (Executor) cardsRpc.executor);
        
        ListenableFuture transformFuture = jtb.g(cardsFuture, new DataItemTransform(this, 9), this.executor);
        // The handler is attached after DataItemTransform, so an AuthFailure surfacing through the
        // transformed future reaches it.
        ListenableFuture catchAndFallback = jsi.h(transformFuture, AuthFailure.class, new OAuthRetryFunction(this, inputIsNull, authTokenFuture, locationFuture), this.executor);
        return catchAndFallback;
    }
}
