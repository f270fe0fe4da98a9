/*
 * Filters subscriptions down to embedded ones that have an ICCID and a usable MCC and MNC, read
 * through MccMncStringHelper.
 */
package com.google.android.clockwork.wcs.esim;

import android.telephony.SubscriptionInfo;
import android.text.TextUtils;

import java.util.function.Predicate;

public final class EmbeddedWithMccMncPredicate implements Predicate {

  public static final EmbeddedWithMccMncPredicate INSTANCE = new EmbeddedWithMccMncPredicate();

  private EmbeddedWithMccMncPredicate() {}

  @Override
    public final boolean test(Object subInfo) {
        SubscriptionInfo si = (SubscriptionInfo) subInfo;
        // Each check must pass in turn, and the first one that fails falls through to false.
        if (si.isEmbedded() && si != null && !TextUtils.isEmpty(si.getIccId())) {
            String mcc = MccMncStringHelper.getMccString(si);
            // A value of "0" counts as unset, so MCC "310" with MNC "0" returns false.
            if (!TextUtils.isEmpty(mcc) && !"0".equals(mcc)) {
                String mnc = MccMncStringHelper.getMncString(si);
                if (!TextUtils.isEmpty(mnc) && !"0".equals(mnc)) {
                    return true;
                }
            }
        }
        return false;
    }
}
