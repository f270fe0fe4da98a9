/*
 * Thrown by get when the subscription or the requested key is not registered.
 */
package com.google.android.clockwork.settings;

public final class DefaultSettingsCache$NotRegisteredException extends IllegalStateException {
    public DefaultSettingsCache$NotRegisteredException(String message) {
        super(message);
    }
}
