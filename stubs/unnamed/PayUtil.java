package unnamed;

import android.content.Context;

/**
 * Stand-in for the payment state reported in the quick-actions dump: payments are never set up on
 * this build, so the state is always the not-set-up one.
 */
public final class PayUtil {
    private PayUtil() {
    }

    /** One dump line naming the payment state. */
    public static String getGPayState(Context context) {
        return "GPay state: not set up";
    }
}
