package unnamed;

import androidx.wear.complications.data.ComplicationText;
import com.google.common.util.concurrent.ListenableFuture;

import com.google.common.util.concurrent.MoreExecutors;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.os.RemoteException;

import java.util.concurrent.TimeUnit;

/**
 * Answers complication requests from stored weather, shows an error icon after a recent failure,
 * and otherwise starts a fetch. Stored data counts as current for 30 minutes, and a recorded error
 * blocks refetching for 5 minutes.
 */
public final class WeatherComplicationUpdater {
    static final long CURRENT_WEATHER_MAX_AGE_MS = TimeUnit.MINUTES.toMillis(30);
    private static final long ERROR_RETRY_MS = TimeUnit.MINUTES.toMillis(5);
    private final AvailabilityChecker permissionChecker;
    private final HomeHelper callbackHandler;
    private final ElapsedTimes clock;
    private final TilesBackendDataController complicationTextProvider;
    private final LocationPendingIntents intentProvider;
    private final TileWrapper unitsHelper;
    private final WeatherClientImpl weatherProvider;
    private final WatchFaceSupport weatherStore;

    public WeatherComplicationUpdater(WeatherClientImpl weatherProvider, WatchFaceSupport weatherStore, AvailabilityChecker permissionChecker, HomeHelper callbackHandler, LocationPendingIntents intentProvider, TilesBackendDataController complicationTextProvider, TileWrapper unitsHelper, ElapsedTimes clock) {
        this.weatherProvider = weatherProvider;
        this.weatherStore = weatherStore;
        NullChecks.checkNotNull(permissionChecker);
        this.permissionChecker = permissionChecker;
        this.callbackHandler = callbackHandler;
        NullChecks.checkNotNull(intentProvider);
        this.intentProvider = intentProvider;
        this.complicationTextProvider = complicationTextProvider;
        this.unitsHelper = unitsHelper;
        this.clock = clock;
    }

    /**
     * Maps ordinals 3 and 4 onto the two builder calls, and a null label becomes empty text. The
     * content description reaches only the ordinal 4 builder.
     */
    private static final ComplicationData createComplicationData(ComplicationType type, Icon image, String str, ComplicationText contentDescription, PendingIntent tapAction, String label) {
        ComplicationData data;
        switch (type.ordinal()) {
            case 3:
                data = ActionUtils.newPendingIntentAction(RecyclerItemDecoration.toPlainTextComplication(str), label == null ? ComplicationText.EMPTY : RecyclerItemDecoration.toPlainTextComplication(label), tapAction, null, null, ComplicationIcons.fromIcon(image, null));
                break;
            case 4:
                data = PlatformCompat.newPayAction(RecyclerItemDecoration.toPlainTextComplication(str), label == null ? ComplicationText.EMPTY : RecyclerItemDecoration.toPlainTextComplication(label), tapAction, null, contentDescription, ComplicationIcons.fromIcon(image, null), null);
                break;
            default:
                data = new EmptyComplicationData();
                break;
        }
        return data;
    }

    /**
     * Compares age against clock.getCreatedAt. A timestamp in the future gives a negative age and
     * always passes. Example: now 10:20 and stored 10:00 gives an age of 20 minutes, which passes
     * a 30 minute limit.
     */
    private final boolean isWithinThreshold(long timestamp, long thresholdMillis) {
        return this.clock.getCreatedAt() - timestamp <= thresholdMillis;
    }

    private static final ComplicationData createComplication(ComplicationType type, Icon image, String text, ComplicationText contentDescription, PendingIntent tapAction) {
        return createComplicationData(type, image, text, contentDescription, tapAction, null);
    }
}
