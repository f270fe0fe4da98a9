package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;

import com.google.android.clockwork.home.tiles.providers.news.NewsStore;

import java.util.concurrent.TimeUnit;

/**
 * What the news tile service reads on each update: the store, the age news may reach before a
 * new request (the update interval), the request helper, the number of headlines asked for, and
 * the executor the results are handled on.
 */
public final class NewsTileController {
    /** A recorded request error holds new requests back for 30 s. */
    public static final long ERROR_RETRY_WINDOW_MS = TimeUnit.SECONDS.toMillis(30);
    /** During that error window, stored news up to one hour old is still shown. */
    public static final long CACHE_WINDOW_MS = TimeUnit.HOURS.toMillis(1);
    /** Headlines asked for per request. */
    public static final int HEADLINE_COUNT = 5;

    public final ListeningExecutorService executor;
    public final HomeUpdateNotifController helper;
    public final NewsStore newsStore;
    public final TileUpdateRequester tileUpdater;
    public final ElapsedTimes clock;
    public final long maxNewsAgeMs;
    public final int headlineCount = HEADLINE_COUNT;
    public final SyncManager eventLogger;

    public NewsTileController(ListeningExecutorService executor, HomeUpdateNotifController helper, NewsStore newsStore, TileUpdateRequester tileUpdater, ElapsedTimes clock, long maxNewsAgeMs, SyncManager eventLogger) {
        this.executor = executor;
        this.helper = helper;
        this.newsStore = newsStore;
        this.tileUpdater = tileUpdater;
        this.clock = clock;
        this.maxNewsAgeMs = maxNewsAgeMs;
        this.eventLogger = eventLogger;
    }

    /** Whether timestamp is at most window old; a time in the future counts as within. */
    public final boolean isWithin(long timestamp, long window) {
        return clock.now() - timestamp <= window;
    }
}
