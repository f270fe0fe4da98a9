/*
 * Returns the upgrade companion version as an int: when AltUtil.isAlt is true the iOS string key
 * is converted through AltUtil, otherwise the integer key is unboxed.
 */
package com.google.android.clockwork.home.settings;

import android.content.Context;

import com.google.android.clockwork.home.ios.AltUtil;
import com.google.android.clockwork.host.GKeys;

public final class UpgradeCompanionUtil {
    static int getUpgradeCompanionVersion(Context context) {
        return AltUtil.isAlt(context) ? AltUtil.convertAltCompanionVersionToInt((String) GKeys.IOS_UPGRADE_COMPANION_VERSION.retrieve()) : ((Integer) GKeys.UPGRADE_COMPANION_VERSION.retrieve()).intValue();
    }
}
