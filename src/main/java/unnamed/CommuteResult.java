package unnamed;

import com.google.common.base.Optional;

/**
 * The outcome of one commute lookup: whether a route was found, its travel mode and commute, or
 * that home and work must be set up first.
 */
public final class CommuteResult {
    private final boolean hasRoute;
    private final int travelMode;
    private final Optional<CommuteInfo> commuteInfo;
    private final boolean requiresSetup;

    public CommuteResult(boolean hasRoute, int travelMode, Optional<CommuteInfo> commuteInfo, boolean requiresSetup) {
        this.hasRoute = hasRoute;
        this.travelMode = travelMode;
        this.commuteInfo = commuteInfo;
        this.requiresSetup = requiresSetup;
    }

    /** No route and no setup needed: the tile shows its home navigation view. */
    public static CommuteResult noRoute() {
        return new CommuteResult(false, 0, Optional.<CommuteInfo>absent(), false);
    }

    public final boolean hasRoute() {
        return hasRoute;
    }

    public final int getTravelMode() {
        return travelMode;
    }

    public final Optional<CommuteInfo> getCommuteInfo() {
        return commuteInfo;
    }

    public final boolean requiresSetup() {
        return requiresSetup;
    }
}
