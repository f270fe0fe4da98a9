/*
 * Declares a checked exception carrying only a message string.
 */
package unnamed;

import com.google.android.gms.auth.UserRecoverableAuthException;

public final class AuthRecoveryException extends UserRecoverableAuthException {

    public AuthRecoveryException(String message) {
        super(message);
    }
}
