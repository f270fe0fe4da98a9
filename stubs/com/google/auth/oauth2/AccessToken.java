// Stand-in for the Google auth library's AccessToken (its Java client is not on the class path
// here): an OAuth2 token value and the time it expires.
package com.google.auth.oauth2;

import java.util.Date;

public class AccessToken {
    private final String tokenValue;
    private final Date expirationTime;

    public AccessToken(String tokenValue, Date expirationTime) {
        this.tokenValue = tokenValue;
        this.expirationTime = expirationTime;
    }

    public String getTokenValue() {
        return tokenValue;
    }

    public Date getExpirationTime() {
        return expirationTime;
    }
}
