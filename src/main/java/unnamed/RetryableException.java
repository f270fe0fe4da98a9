package unnamed;

import java.io.IOException;

/** A data store read failure worth trying again; the store hands it back unchanged. */
public final class RetryableException extends IOException {
    public RetryableException(String message, Throwable cause) {
        super(message, cause);
    }
}
