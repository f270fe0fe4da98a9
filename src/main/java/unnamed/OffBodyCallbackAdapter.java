/*
 * Routes onOffBodyChanged by the type code set at construction, casting target to the class that
 * type expects, so a mismatched pair throws ClassCastException. Types 0 and 2 forward to a
 * CombinedOffBodyDetector as sources 0 and 1, type 1 serves CheckOffBodyService, and every other
 * type updates an OffBodyAlertingMuter.
 */
package unnamed;

import com.google.android.clockwork.home.CheckOffBodyService;

/** An {@link OffBodyListener} which translates to a different listener. */
public final class OffBodyCallbackAdapter implements OffBodyListener {
    private final int type;
    public final Object target;

    @Override
    public final void onOffBodyChanged(boolean onBody) {
        switch (type) {
            case 0:
                LogUtil.debug("CombinedOffBodyDetector", "Sending LLOB off-body event");
                ((CombinedOffBodyDetector) this.target).sendOffBodyEvent(onBody, 0);
                return;
            case 1:
                // Type 1 acts only on off-body, when onBody is false.
                if (onBody) {
                    return;
                }
                LogUtil.debugLoggable("CheckOffBodyService", "Received OffBodyCallback");
                // stopSelf sits in finally so the service stops even if onDeviceOffBody throws.
                try {
                    ((CheckOffBodyService) this.target).keyStoreHelper.onDeviceOffBody();
                } finally {
                    ((CheckOffBodyService) this.target).stopSelf();
                }
                return;
            // Type 2 reports source 1, not 2.
            case 2:
                LogUtil.debug("CombinedOffBodyDetector", "Sending AR off-body event");
                ((CombinedOffBodyDetector) this.target).sendOffBodyEvent(onBody, 1);
                return;
            // Any other type treats target as an OffBodyAlertingMuter.
            default:
                ((OffBodyAlertingMuter) target).onBody = onBody;
                ((OffBodyAlertingMuter) target).updateMuting();
                return;
        }
    }

    /**
     * The constructors do not check that the type code suits the target.
     */
    public OffBodyCallbackAdapter(CheckOffBodyService service, int i) {
        this.type = i;
        this.target = service;
    }

    public OffBodyCallbackAdapter(CombinedOffBodyDetector combinedOffBodyDetector, int i) {
        this.type = i;
        this.target = combinedOffBodyDetector;
    }

    public OffBodyCallbackAdapter(OffBodyAlertingMuter offBodyAlertingMuter, int i) {
        this.type = i;
        this.target = offBodyAlertingMuter;
    }
}
