// Stand-in for gRPC's CallOptions: the settings of one call (here, its credentials). Immutable;
// each with-method returns a copy.
package io.grpc;

public final class CallOptions {
    public static final CallOptions DEFAULT = new CallOptions(null);

    private final CallCredentials credentials;

    private CallOptions(CallCredentials credentials) {
        this.credentials = credentials;
    }

    public CallOptions withCallCredentials(CallCredentials credentials) {
        return new CallOptions(credentials);
    }

    public CallCredentials getCredentials() {
        return credentials;
    }
}
