// Stand-in for the Google auth library's OAuth2Credentials: credentials from one given access
// token, sent as a bearer Authorization header.
package com.google.auth.oauth2;

import com.google.auth.Credentials;

import java.io.IOException;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Serves one given access token as a bearer Authorization header; it never checks the token's
 * expiry or refreshes it, unlike the auth library, which refreshes an expired token first.
 */
public class OAuth2Credentials extends Credentials {
    private final AccessToken accessToken;

    protected OAuth2Credentials(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public static OAuth2Credentials create(AccessToken accessToken) {
        return new OAuth2Credentials(accessToken);
    }

    public final AccessToken getAccessToken() {
        return accessToken;
    }

    @Override
    public Map<String, List<String>> getRequestMetadata(URI uri) throws IOException {
        if (accessToken == null) {
            throw new IOException("No access token");
        }
        return Collections.singletonMap(
                "Authorization", Collections.singletonList("Bearer " + accessToken.getTokenValue()));
    }
}
