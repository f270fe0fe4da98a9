/*
 * Returns the system UI package name kept in the global setting "clockwork_sysui_package", or a
 * fixed default package when that setting is unset and reads as null.
 */
package com.google.android.clockwork.common.wearable.pm;

import android.content.Context;
import android.provider.Settings;

public final class Packages {
    public static String getSysUiPackageName(final Context context) {
        final String packageName = Settings.Global.getString(context.getContentResolver(), "clockwork_sysui_package");
        return packageName == null ? "com.google.android.wearable.app" : packageName;
    }
}
