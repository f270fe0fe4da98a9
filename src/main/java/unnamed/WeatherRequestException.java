/*
 * Checked exception type carrying an optional message, with no state of its own.
 */
package unnamed;

public final class WeatherRequestException extends Exception {

    public WeatherRequestException() {
        super();
    }

    public WeatherRequestException(String message) {
        super(message);
    }
}
