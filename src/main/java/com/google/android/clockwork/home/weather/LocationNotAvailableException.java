/*
 * Checked exception signalling that no location could be obtained, with an optional message.
 */
package com.google.android.clockwork.home.weather;

public final class LocationNotAvailableException extends Exception {
    public LocationNotAvailableException() {}
    public LocationNotAvailableException(String message) {
        super(message);
    }
}
