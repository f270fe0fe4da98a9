/*
 * Checked IOException that carries only a message.
 */
package unnamed;

import java.io.IOException;

public final class WearIoException extends IOException {
    public WearIoException(String message) {
        super(message);
    }
}
