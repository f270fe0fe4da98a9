/*
 * Forwards detector on/off-body changes to an OffBodyAlertingFilter, storing the new state before
 * asking it to refresh its effect settings.
 */
package com.google.android.clockwork.home.stream;

import com.google.android.clockwork.common.offbody.OffBodyDetector$OffBodyCallback;

public final class OffBodyAlertingFilterOffBodyCallback implements OffBodyDetector$OffBodyCallback {
    private final OffBodyAlertingFilter filter;

    @Override
    public final void offBodyStateChange(final boolean onBody) {
        // Must be written first, because updateEnablePhoneCall reads onBody through
        // isAlertingAllowed.
        this.filter.onBody = onBody;
        this.filter.updateEnablePhoneCall();
    }

    public OffBodyAlertingFilterOffBodyCallback(final OffBodyAlertingFilter filter) {
        this.filter = filter;
    }
}
