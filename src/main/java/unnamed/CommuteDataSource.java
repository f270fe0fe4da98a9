/*
 * getCommuteResult checks the location provider for a last fix, then blocks for up to one second
 * on a data layer query for items at DATA_PATH. It converts only the first item's DataMap through
 * toResult and releases the buffer on every path out. toResult turns the phone's keys into a
 * CommuteResult carrying a CommuteInfo.
 */
package unnamed;

import android.content.res.AssetManager;
import android.location.Location;
import android.net.Uri;

import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Wearable;
import com.google.android.libraries.clock.Clock;
import com.google.common.base.Optional;

import java.util.concurrent.TimeUnit;

/**
 * Where the commute tile's route comes from: the commute the phone last put in the data layer
 * (path /commute/data, the answer to the tile's commute data request), read only while the watch
 * has a location fix. Without a fix or without such data there is no route.
 */
public final class CommuteDataSource {
    public static final String DATA_PATH = "/commute/data";

    public final LocationServicesProvider locationProvider;
    public final AssetManager assets;
    public final LocationReportingHelper reportingHelper;
    public final Clock clock;

    public CommuteDataSource(LocationServicesProvider locationProvider, AssetManager assets, LocationReportingHelper reportingHelper, Clock clock) {
        this.locationProvider = locationProvider;
        this.assets = assets;
        this.reportingHelper = reportingHelper;
        this.clock = clock;
    }

    /** The current commute; includeTransit adds the first transit step of a transit route. */
    public final CommuteResult getCommuteResult(boolean includeTransit) {
        // A null fix returns noRoute before the data layer is queried, so no phone data is read
        // without a location.
        Location location = locationProvider.getLastLocation();
        if (location == null) {
            LogUtil.debug("CommuteDataSource", "No location fix.");
            return CommuteResult.noRoute();
        }
        // The wear URI is built with a path and no host, and await caps the blocking wait at one
        // second.
        DataItemBuffer items = Wearable.DataApi.getDataItems(null, new Uri.Builder().scheme("wear").path(DATA_PATH).build()).await(1, TimeUnit.SECONDS);
        try {
            // The loop returns on the first item, so any later items are ignored. An empty buffer
            // falls through to the noRoute below.
            for (DataItem item : items) {
                return toResult(DataMapItem.fromDataItem(item).getDataMap(), includeTransit);
            }
        } finally {
            // The finally block releases the buffer even when the loop returns early or toResult
            // throws.
            items.release();
        }
        LogUtil.debug("CommuteDataSource", "No commute data from the phone.");
        return CommuteResult.noRoute();
    }

    private static CommuteResult toResult(DataMap data, boolean includeTransit) {
        // When requires_setup is set, no other key is read and the result asks for setup instead
        // of a route.
        if (data.getBoolean("requires_setup")) {
            return new CommuteResult(false, 0, Optional.<CommuteInfo>absent(), true);
        }
        String title = data.getString("title");
        String navigationUri = data.getString("navigation_uri");
        // title and navigation_uri are the only required keys. Missing either gives noRoute, not a
        // setup request.
        if (title == null || navigationUri == null) {
            return CommuteResult.noRoute();
        }
        int travelMode = data.getInt("travel_mode");
        String primaryText = data.getString("primary_text");
        // Detail lines exist only when primary_text is present, and secondary_text then defaults
        // to "".
        Optional<TripDetails> tripDetails = primaryText == null
                ? Optional.<TripDetails>absent()
                : Optional.of(new TripDetails(primaryText, data.getString("secondary_text", "")));
        String lineName = data.getString("transit_line");
        // With includeTransit false the step is dropped even if the phone sent transit_line. With
        // it true, a missing transit_departure becomes "".
        Optional<TransitStep> transitStep = includeTransit && lineName != null
                ? Optional.of(new TransitStep(lineName, data.getString("transit_departure", "")))
                : Optional.<TransitStep>absent();
        // summary and distance default to "", while a missing duration or arrival_time becomes
        // absent.
        CommuteInfo info = new CommuteInfo(title, data.getString("summary", ""), data.getString("distance", ""), travelMode, Uri.parse(navigationUri),
                Optional.fromNullable(data.getString("duration")), Optional.fromNullable(data.getString("arrival_time")), tripDetails, transitStep);
        return new CommuteResult(true, travelMode, Optional.of(info), false);
    }
}
