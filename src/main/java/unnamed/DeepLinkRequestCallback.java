package unnamed;

/**
 * Hears the outcome of a deep link request: onResult with 0 when a phone is connected, onError
 * with -1 when none is or the lookup failed.
 */
public interface DeepLinkRequestCallback {
    void onResult(int resultCode);

    void onError(int errorCode);
}
