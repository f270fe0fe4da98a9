/*
 * Checked exception signalling that no network is available, with an optional message.
 */
package com.google.android.clockwork.home.weather;

public final class NetworkNotAvailableException extends Exception {
    public NetworkNotAvailableException() {}

    public NetworkNotAvailableException(String message) {
        super(message);
    }

}
