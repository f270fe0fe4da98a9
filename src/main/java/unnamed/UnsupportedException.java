package unnamed;

import java.io.IOException;

/** Stored data the data store cannot read; the store rebuilds it from its migration source. */
public final class UnsupportedException extends IOException {
    public UnsupportedException(String message, Throwable cause) {
        super(message, cause);
    }
}
