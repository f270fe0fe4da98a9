package unnamed;

import android.content.Context;
import com.google.android.clockwork.home.tiles.providers.news.GetNewsRpcRunner;
import com.google.android.libraries.clock.Clock;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * The second step of a news request, run when the token step is done: without a token the result
 * fails with CancellationException; with one, the request for headlineCount headlines goes to the
 * news service through GetNewsRpcRunner, and the result takes that call's outcome.
 */
public final class NewsRequestListener implements Runnable {
    private final HomeUpdateNotifController helper;
    private final ListenableFuture<String> tokenFuture;
    private final SettableFuture<OptionsMessage> resultFuture;
    private final int headlineCount;

    public NewsRequestListener(HomeUpdateNotifController helper, ListenableFuture<String> tokenFuture, SettableFuture<OptionsMessage> resultFuture, int headlineCount) {
        this.helper = helper;
        this.tokenFuture = tokenFuture;
        this.resultFuture = resultFuture;
        this.headlineCount = headlineCount;
    }

    @Override
    public final void run() {
        String token;
        try {
            token = Futures.getDone(tokenFuture);
        } catch (ExecutionException | RuntimeException e) {
            LogUtil.debug("NewsRequest", "Load news request failed. " + e);
            resultFuture.setException(e.getCause() != null ? e.getCause() : e);
            return;
        }
        if (token == null) {
            LogUtil.debug("NewsRequest", "No token received.");
            resultFuture.setException(new CancellationException("Input token unavailable"));
            return;
        }
        LogUtil.debugFormat("NewsRequest", "Requesting %d headlines.", headlineCount);
        Context context = (Context) helper.config;
        resultFuture.setFuture(new GetNewsRpcRunner(context, (ListeningExecutorService) helper.context, (Clock) ClockSupplier.INSTANCE.get(context)).getNewsRpc(headlineCount, null, token));
    }
}
