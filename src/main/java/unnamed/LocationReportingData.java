package unnamed;

/** One account's location reporting state as the phone last sent it, with the time it came. */
public final class LocationReportingData {
    public final boolean reportingConsented;
    public final boolean reportingEnabled;
    public final long updateTimeMillis;

    public LocationReportingData(boolean reportingConsented, boolean reportingEnabled, long updateTimeMillis) {
        this.reportingConsented = reportingConsented;
        this.reportingEnabled = reportingEnabled;
        this.updateTimeMillis = updateTimeMillis;
    }
}
