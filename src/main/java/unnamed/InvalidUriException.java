package unnamed;

import java.io.IOException;

/** A file-storage URI that does not name a plain local file the way the storage code expects. */
public final class InvalidUriException extends IOException {
    public InvalidUriException(String message) {
        super(message);
    }
}
