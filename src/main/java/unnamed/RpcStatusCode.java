package unnamed;

/** Status codes of a failed cards backend call that the token retry tells apart. */
public enum RpcStatusCode {
    /** The OAuth token was rejected; the token provider invalidates it and retries once. */
    UNAUTHENTICATED
}
