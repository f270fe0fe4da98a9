package com.google.android.clockwork.stream.watch;

import com.google.android.clockwork.common.offbody.OffBodyDetector$OffBodyCallback;

/**
 * Implementation of OffBodyDetector's OffBodyCallback interface, which notifies
 * OffBodyAlertingFilter each time there is a change in off-body state.
 */
public final class OffBodyAlertingFilterCallback implements OffBodyDetector$OffBodyCallback {
  private final OffBodyAlertingFilter filter;

  public OffBodyAlertingFilterCallback(OffBodyAlertingFilter filter) {
    this.filter = filter;
  }

  @Override
  public void offBodyStateChange(boolean onBody) {
    // Store the new state before updateEnablePhoneCall, which reads it through isAlertingAllowed.
    filter.onBody = onBody;
    filter.updateEnablePhoneCall();
  }
}
