package com.google.android.gms.auth;

import unnamed.WifiRequestException;

/**
 * Exception carrying only a message, passed unchanged to the WifiRequestException base.
 */
public class UserRecoverableAuthException extends WifiRequestException {
    public UserRecoverableAuthException(String message) {
        super(message);
    }
}
