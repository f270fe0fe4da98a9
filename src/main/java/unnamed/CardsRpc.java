package unnamed;

import android.content.Context;
import android.location.Location;
import java.util.concurrent.Executor;

/**
 * The GetCards call of the assistant cards backend. Runs on its executor; the controller keeps the
 * previous cards. The watch holds no channel to that backend, so a fetch
 * yields no response.
 */
public final class CardsRpc {
    public final Context context;
    public final Executor executor;
    public final HomeUpdateNotifController controller;
    public final ElapsedTimes timings;

    public CardsRpc(Context context, Executor executor, HomeUpdateNotifController controller, ElapsedTimes timings) {
        this.context = context;
        this.executor = executor;
        this.controller = controller;
        this.timings = timings;
    }

    /** A missing location response becomes an empty, unfuzzed one. */
    public static LocationResponse toRequestLocation(LocationResponse location) {
        return location == null ? new LocationResponse() : location;
    }

    /** Returns the GetCards response, or null when the backend cannot be reached. */
    public final ConfigMessage fetchCards(Location location, LocationResponse requestLocation, String deviceToken) {
        LogUtil.verboseFormat("GetCardsRpc", "GetCards request at %s (fuzzed %s)", location, requestLocation.locationFuzzed);
        LogUtil.error("GetCardsRpc", "No channel to the cards backend.");
        return null;
    }
}
