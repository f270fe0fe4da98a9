package unnamed;

import com.google.android.clockwork.home.tiles.providers.news.NewsStore;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Handles a finished news request: news with entries is stored, a response without entries is
 * recorded as error 1, a failed request as error 2; then the tile is asked to update, so the next
 * update reads the outcome.
 */
public final class NewsResultListener implements Runnable {
    private final NewsTileController controller;
    private final ListenableFuture<OptionsMessage> resultFuture;

    public NewsResultListener(NewsTileController controller, ListenableFuture<OptionsMessage> resultFuture) {
        this.controller = controller;
        this.resultFuture = resultFuture;
    }

    @Override
    public final void run() {
        NewsStore store = controller.newsStore;
        try {
            OptionsMessage response = Futures.getDone(resultFuture);
            if (response == null || response.entries.isEmpty()) {
                LogUtil.debug("NewsTileCtr", "No news headlines received.");
                store.recordError(1);
            } else {
                store.setNews(response, true);
            }
        } catch (Exception e) {
            LogUtil.debug("NewsTileCtr", "Load news rpc failed. " + e);
            store.recordError(2);
        }
        controller.tileUpdater.requestUpdate();
    }
}
