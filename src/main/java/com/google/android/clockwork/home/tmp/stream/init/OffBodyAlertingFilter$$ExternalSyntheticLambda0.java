/*
 * Off-body callback that forwards each wear-state change to an OffBodyAlertingFilter. It stores
 * the new on-body flag, then has the filter recompute and push its alerting decision.
 */
package com.google.android.clockwork.home.tmp.stream.init;

import com.google.android.clockwork.common.offbody.OffBodyDetector$OffBodyCallback;

public final /* synthetic */ class OffBodyAlertingFilter$$ExternalSyntheticLambda0 implements OffBodyDetector$OffBodyCallback {
    public final /* synthetic */ OffBodyAlertingFilter f$0;

    public /* synthetic */ OffBodyAlertingFilter$$ExternalSyntheticLambda0(OffBodyAlertingFilter offBodyAlertingFilter) {
        this.f$0 = offBodyAlertingFilter;
    }

    @Override
    public final void offBodyStateChange(boolean onBody) {
        OffBodyAlertingFilter offBodyAlertingFilter = this.f$0;
        // The flag must be stored before updateEnablePhoneCall, since that call reads onBody
        // through isAlertingAllowed.
        offBodyAlertingFilter.onBody = onBody;
        offBodyAlertingFilter.updateEnablePhoneCall();
    }
}
