/*
 * Returns a SubscriptionInfo's MCC or MNC as a string. From API level Q it uses the string
 * getters; below Q it converts the int getters.
 */
package com.google.android.clockwork.wcs.esim;

import android.os.Build;
import android.telephony.SubscriptionInfo;

public final class MccMncStringHelper {
    public static String getMncString(SubscriptionInfo subscriptionInfo) {
    // The int value drops leading zeros, so an MNC of 01 becomes "1".
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      return String.valueOf(subscriptionInfo.getMnc());
    }
    String mncString = subscriptionInfo.getMncString();
    // A null string is mapped to "0", so a comparison using TextUtils.equals treats a missing
    // value as "0".
    if (mncString == null) {
      return "0";
    }
    return mncString;
  }

    public static String getMccString(SubscriptionInfo subscriptionInfo) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      return String.valueOf(subscriptionInfo.getMcc());
    }
    String mccString = subscriptionInfo.getMccString();
    if (mccString == null) {
      return "0";
    }
    return mccString;
  }
}
