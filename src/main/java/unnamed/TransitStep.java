package unnamed;

/** The first transit leg of a commute: its line name and its departure text. */
public final class TransitStep {
    private final String lineName;
    private final String departureText;

    public TransitStep(String lineName, String departureText) {
        this.lineName = lineName;
        this.departureText = departureText;
    }

    public final String getLineName() {
        return lineName;
    }

    public final String getDepartureText() {
        return departureText;
    }
}
