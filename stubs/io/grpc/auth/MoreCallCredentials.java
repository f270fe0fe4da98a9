// Stand-in for gRPC's MoreCallCredentials: call credentials backed by Google auth credentials.
package io.grpc.auth;

import com.google.auth.Credentials;

import io.grpc.CallCredentials;

public final class MoreCallCredentials {
    private MoreCallCredentials() {}

    public static CallCredentials from(final Credentials credentials) {
        return new GoogleAuthCallCredentials(credentials);
    }

    /** Holds the Google auth credentials whose request metadata a call carries. */
    static final class GoogleAuthCallCredentials extends CallCredentials {
        final Credentials credentials;

        GoogleAuthCallCredentials(Credentials credentials) {
            this.credentials = credentials;
        }
    }
}
