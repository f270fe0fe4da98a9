/*
 * Matches a subscription whose ICCID equals the one given at construction, using exact,
 * case-sensitive String equality.
 */
package com.google.android.clockwork.wcs.esim;

import android.telephony.SubscriptionInfo;

import java.util.function.Predicate;

public final class IccIdMatchPredicate implements Predicate {

  private final String iccId;

  public IccIdMatchPredicate(String iccId) {
    this.iccId = iccId;
  }

  @Override
    public final boolean test(Object subInfo) {
        return iccId.equals(((SubscriptionInfo) subInfo).getIccId());
    }
}
