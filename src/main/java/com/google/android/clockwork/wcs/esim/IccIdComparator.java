/*
 * Orders subscriptions by ICCID using plain String ordering, so one stateless shared INSTANCE
 * serves every sort.
 */
package com.google.android.clockwork.wcs.esim;

import android.telephony.SubscriptionInfo;

import java.util.Comparator;

public final class IccIdComparator implements Comparator {

  public static final IccIdComparator INSTANCE = new IccIdComparator();

  private IccIdComparator() {}

  @Override
    public final int compare(Object first, Object second) {
        SubscriptionInfo subInfo1 = (SubscriptionInfo) first;
        SubscriptionInfo subInfo2 = (SubscriptionInfo) second;
        // The order is lexicographic: "8910" sorts before "892" because characters are compared
        // one at a time and '1' comes before '2'.
        return subInfo1.getIccId().compareTo(subInfo2.getIccId());
    }
}
