package unnamed;

/**
 * Holds the start time of a flight window. FlightCards sets hasEndTime to true only for times read
 * from geometry.items.
 */
final class ReservationTime {

    final long startMillis;

    /**
     * When {@code true}, no extra time is added after {@link #startMillis}.
     */
    final boolean hasEndTime;

    public ReservationTime(long startMillis, boolean hasEndTime) {
        this.startMillis = startMillis;
        this.hasEndTime = hasEndTime;
    }
}
