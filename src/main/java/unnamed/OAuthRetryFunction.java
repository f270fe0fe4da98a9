/*
 * Handles a failed RPC by retrying with a new token when allowed. If the error's status code is
 * UNAUTHENTICATED and canRetry is true, apply waits for the token future, invalidates that token
 * with AccountManager for the "com.google" account type, and returns the provider's
 * getTokenWithFallback result for retryRequest. Any other error, or a refused retry, is rethrown
 * as is through sneakyThrow, which lets checked exceptions leave apply without a throws clause.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import android.accounts.AccountManager;
import com.google.common.util.concurrent.ListenableFuture;

public final class OAuthRetryFunction implements AsyncFunction {
    public final OAuthTokenProvider authProvider;
    public final boolean canRetry;
    public final ListenableFuture tokenSupplier;
    public final ListenableFuture retryRequest;

    public OAuthRetryFunction(OAuthTokenProvider provider, boolean retry, ListenableFuture tokenSupplier, ListenableFuture retryRequest) {
        authProvider = provider;
        canRetry = retry;
        this.tokenSupplier = tokenSupplier;
        this.retryRequest = retryRequest;
    }

    @Override
    public final ListenableFuture apply(Object error) {
        try {
            OAuthTokenProvider provider = OAuthRetryFunction.this.authProvider;
            boolean retry = OAuthRetryFunction.this.canRetry;
            ListenableFuture future = OAuthRetryFunction.this.tokenSupplier;
            ListenableFuture future2 = OAuthRetryFunction.this.retryRequest;
            // A non-RpcException input fails this cast; the ClassCastException passes through the
            // catch and is rethrown.
            RpcException exception = (RpcException) error;
            if (exception.status.code.equals(RpcStatusCode.UNAUTHENTICATED) && retry) {
                LogUtil.debugLoggable("GetCardsResponseDP", "OAuth token expired, invalidating and retrying.");
                WatchFaceSupport watchFaceSupport = provider.accountHelper;
                // get blocks until the token future completes; the stale token is needed to name
                // what to invalidate, and a failed future throws ExecutionException through the
                // catch.
                String token = (String) future.get();
                AccountManager accountManager = (AccountManager) watchFaceSupport.secondaryDependency;
                accountManager.invalidateAuthToken("com.google", token);
                return provider.getTokenWithFallback(future2);
            }
            throw exception;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
