package unnamed;

import android.util.DisplayMetrics;

import com.google.android.gsf.GservicesValue;
import com.google.android.libraries.clock.Clock;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.TimeUnit;

/**
 * What the photos tile service reads on each update: the store, the clock, the display size the
 * preview request asks for, the client that fetches it, and the most photos one fetch keeps.
 */
public final class PhotosTileController {
    /**
     * A recorded fetch error is reported only while it is at most this old (30 s, as the news
     * tile's error threshold); after that the next update fetches again.
     */
    public static final long ERROR_RETENTION_MILLIS = TimeUnit.SECONDS.toMillis(30);

    public final DisplayMetrics displayMetrics;
    public final ListeningExecutorService executor;
    public final SettingsClient settingsClient;
    public final PhotosStore store;
    public final TileUpdateRequester tileUpdater;
    public final Clock clock;
    public final int maxPhotos;

    public PhotosTileController(DisplayMetrics displayMetrics, ListeningExecutorService executor, SettingsClient settingsClient, PhotosStore store, TileUpdateRequester tileUpdater, Clock clock, GservicesValue maxPhotosFlag) {
        this.displayMetrics = displayMetrics;
        this.executor = executor;
        this.settingsClient = settingsClient;
        this.store = store;
        this.tileUpdater = tileUpdater;
        this.clock = clock;
        this.maxPhotos = (Integer) maxPhotosFlag.get();
    }
}
