package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import android.content.SharedPreferences;
import android.text.TextUtils;
import java.util.concurrent.TimeUnit;

/**
 * Members of WeatherTileController that nothing calls and whose types are declared nowhere (split from it).
 * Out of the build.
 */
public final class WeatherTileControllerOrphans {
    private final ElapsedTimes clock;
    public final HomeUpdateNotifController formatter;
    private final WeatherTilePermissionCheck permissionCheck;
    private final WeatherClientImpl weatherProvider;
    private final WatchFaceSupport weatherStore;
    private final HomeHelper updateCallback;
    private final TileWrapper unitsHelper;
}
