/*
 * Checked exception used to fail location futures when fine-location access is missing.
 */
package unnamed;

public final class LocationUnavailableException extends Exception
{
    public LocationUnavailableException() {
        super("Cannot access fine location");
    }
}
