/*
 * Holds one shared CompanionUtil instance, created by newInstance when the interface initializes.
 */
package unnamed;

public interface FlightConstants {
    public static final CompanionUtil FLIGHT_STYLE = CompanionUtil.newInstance();
}
