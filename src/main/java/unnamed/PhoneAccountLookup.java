/*
 * Each lookup fetches TelecomManager from the given context on every call and returns its answer
 * directly, so nothing is kept between calls.
 */
package unnamed;

import android.content.Context;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;

import java.util.List;

/** Reads the call-capable phone accounts and the default outgoing account from Telecom. */
public final class PhoneAccountLookup {
    /**
     * The private constructor prevents instances; only the static methods are used.
     */
    private PhoneAccountLookup() {}

    public static List<PhoneAccountHandle> getCallCapablePhoneAccounts(Context context) {
        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        return telecomManager.getCallCapablePhoneAccounts();
    }

    public static boolean hasDefaultOutgoingAccount(Context context) {
        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        // The "tel" scheme asks for the default account for phone-number calls.
        return telecomManager.getDefaultOutgoingPhoneAccount("tel") != null;
    }
}
