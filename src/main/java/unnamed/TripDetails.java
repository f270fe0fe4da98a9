package unnamed;

/** Two detail lines of a commute (for example the route and the traffic). */
public final class TripDetails {
    private final String primaryText;
    private final String secondaryText;

    public TripDetails(String primaryText, String secondaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public final String getPrimaryText() {
        return primaryText;
    }

    public final String getSecondaryText() {
        return secondaryText;
    }
}
