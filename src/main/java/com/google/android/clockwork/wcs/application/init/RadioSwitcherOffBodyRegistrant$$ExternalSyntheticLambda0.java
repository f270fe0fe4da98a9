/*
 * Stateless off-body callback, shared through its single INSTANCE, that only logs each state
 * change.
 */
package com.google.android.clockwork.wcs.application.init;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.offbody.OffBodyDetector$OffBodyCallback;

public final class RadioSwitcherOffBodyRegistrant$$ExternalSyntheticLambda0 implements OffBodyDetector$OffBodyCallback {
    public static final RadioSwitcherOffBodyRegistrant$$ExternalSyntheticLambda0 INSTANCE = new RadioSwitcherOffBodyRegistrant$$ExternalSyntheticLambda0();

    private RadioSwitcherOffBodyRegistrant$$ExternalSyntheticLambda0() {
    }

    @Override
    public final void offBodyStateChange(boolean onBody) {
        // true != onBody holds when onBody is false, so false logs "offBody" and true logs
        // "onBody".
        LogUtil.logDOrNotUser("RadioSwitcherOB", "offBodyStateChange(%s)", true != onBody ? "offBody" : "onBody");
    }
}
