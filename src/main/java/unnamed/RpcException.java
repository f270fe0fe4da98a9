package unnamed;

/**
 * A failed call to the cards backend, with the status it failed with. OAuthTokenProvider's fetch
 * catches it and hands it to OAuthRetryFunction.
 */
public final class RpcException extends Exception {
    public final Status status;

    public RpcException(RpcStatusCode code) {
        super("Cards backend call failed: " + code);
        this.status = new Status(code);
    }

    /** The status of the failed call. */
    public static final class Status {
        public final RpcStatusCode code;

        Status(RpcStatusCode code) {
            this.code = code;
        }
    }
}
