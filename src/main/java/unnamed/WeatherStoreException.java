/*
 * Checked exception type, with or without a message, adding no fields of its own.
 */
package unnamed;

public final class WeatherStoreException extends Exception {

    public WeatherStoreException() {
        super();
    }

    public WeatherStoreException(String message) {
        super(message);
    }
}
