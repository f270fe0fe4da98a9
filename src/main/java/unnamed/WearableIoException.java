/*
 * IOException subtype carrying only a message, so Wearable I/O failures can be caught separately
 * by type.
 */
package unnamed;

import java.io.IOException;

public final class WearableIoException extends IOException {
    public WearableIoException(String str) {
        super(str);
    }
}
