/*
 * Immutable holder for one commute, filled by CommuteDataSource.toResult and read back through its
 * getters unchanged. Plain strings always carry a value, with "" for keys the phone left out. The
 * Optional fields mark the pieces the phone may omit.
 */
package unnamed;

import android.net.Uri;

import com.google.common.base.Optional;

/**
 * One commute as the tile shows it: title, summary, distance, travel mode (3, 4, 5 road modes, 7
 * transit), the navigation link, and the optional duration, arrival time, detail lines and first
 * transit step.
 */
public final class CommuteInfo {
    private final String title;
    private final String summary;
    private final String distance;
    private final int travelMode;
    /**
     * toResult parses this from navigation_uri and returns noRoute when that string is missing, so
     * it is not null there.
     */
    private final Uri navigationUri;
    private final Optional<String> duration;
    private final Optional<String> arrivalTime;
    private final Optional<TripDetails> tripDetails;
    /**
     * Present only when the caller asked for transit and the phone sent a line name.
     */
    private final Optional<TransitStep> transitStep;

    public CommuteInfo(String title, String summary, String distance, int travelMode, Uri navigationUri, Optional<String> duration, Optional<String> arrivalTime, Optional<TripDetails> tripDetails, Optional<TransitStep> transitStep) {
        this.title = title;
        this.summary = summary;
        this.distance = distance;
        this.travelMode = travelMode;
        this.navigationUri = navigationUri;
        this.duration = duration;
        this.arrivalTime = arrivalTime;
        this.tripDetails = tripDetails;
        this.transitStep = transitStep;
    }

    public final String getTitle() {
        return title;
    }

    public final String getSummary() {
        return summary;
    }

    public final String getDistance() {
        return distance;
    }

    public final int getTravelMode() {
        return travelMode;
    }

    public final Uri getNavigationUri() {
        return navigationUri;
    }

    public final Optional<String> getDuration() {
        return duration;
    }

    public final Optional<String> getArrivalTime() {
        return arrivalTime;
    }

    public final Optional<TripDetails> getTripDetails() {
        return tripDetails;
    }

    public final Optional<TransitStep> getTransitStep() {
        return transitStep;
    }
}
