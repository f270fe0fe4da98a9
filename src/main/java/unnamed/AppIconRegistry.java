/*
 * Holds the dependencies and state shared by app icon network callbacks: the context that gives
 * the cache directory, the HTTP client, clock, event logger, lookup config and connectivity
 * manager. The default icon is decoded once here and later serves as the mask shape for downloaded
 * icons. Callbacks read these fields, and each removes its package name from pendingRequests when
 * its load finishes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;

import com.google.common.base.Preconditions;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Shared state for downloading app icons over HTTP and caching them in the filesystem.
 */
public final class AppIconRegistry {
    public final Context context;
    public final ConcurrentHashMap pendingRequests;
    public final Bitmap defaultIcon;
    public AppLookupConfig appLookupConfig;
    public final HttpGetClient apiClient;
    public final TileWrapper eventLogger;
    public final ConnectivityManager connectivityManager;
    public final SyncManager cacheDir;
    public final ElapsedTimes clock;

    public AppIconRegistry(Context context, final SyncManager cacheDir,
                           final AppLookupConfig appLookupConfig, final HttpGetClient apiClient,
                           ConnectivityManager connectivityManager,
                           final ElapsedTimes clock, final TileWrapper eventLogger) {
        this.pendingRequests = new ConcurrentHashMap();
        this.context = context;
        Preconditions.checkNotNull(cacheDir);
        this.cacheDir = cacheDir;
        Preconditions.checkNotNull(eventLogger);
        this.eventLogger = eventLogger;

        this.defaultIcon = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.ic_default_app_grey);
        this.setAppLookupConfig(appLookupConfig);

        this.apiClient = apiClient;
        this.connectivityManager = connectivityManager;
        this.clock = clock;
    }

    /**
     * Replaces the config used by later loads. A load already running keeps the copy it took when
     * it started.
     */
    public final void setAppLookupConfig(AppLookupConfig appLookupConfig) {
        synchronized ("this") {
            this.appLookupConfig = appLookupConfig;
        }
    }

}
