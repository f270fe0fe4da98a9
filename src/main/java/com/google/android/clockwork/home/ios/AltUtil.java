/*
 * Helpers for detecting the Bluetooth mode and for turning a major.minor.build companion version
 * string into one int.
 */
package com.google.android.clockwork.home.ios;

import android.content.Context;

import com.google.android.clockwork.settings.utils.BluetoothModeManager;
import com.google.android.clockwork.settings.utils.DefaultBluetoothModeManager;

public final class AltUtil {
    @Deprecated
    public static boolean isAlt(Context context) {
        // Returns true only when the shared Bluetooth mode manager reports mode 2.
        return ((BluetoothModeManager) DefaultBluetoothModeManager.INSTANCE.get(context)).getBluetoothMode() == 2;
    }
    
    public static int convertAltCompanionVersionToInt(String version) {
        String[] split = version.split("\\.");
        // Field widths are capped at 3, 2 and 4 digits so the packed value fits an int; the
        // largest, "999.99.9999", gives 999999999.
        if (split.length != 3 || split[0].length() > 3 || split[1].length() > 2 || split[2].length() > 4) {
            throw new IllegalArgumentException(String.valueOf("Version not in correct major.minor.build format:").concat(String.valueOf(version)));
        } else {
            try {
                int n = Integer.parseInt(split[0]);
                try {
                    // Packs major*1000000 + minor*10000 + build, e.g. "1.2.345" gives 1000000 +
                    // 20000 + 345 = 1020345.
                    return Integer.parseInt(split[1]) * 10000 + n * 1000000 + getBuild(split, version);
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException(String.valueOf("Version not in correct major.minor.build format:").concat(String.valueOf(version)));
                }
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException(String.valueOf("Version not in correct major.minor.build format:").concat(String.valueOf(version)));
            }
        }
    }
    
    /**
     * A parse failure in any field, including this one, surfaces as IllegalArgumentException
     * carrying the full version string.
     */
    private static int getBuild(String[] array, String s) {
        String substring = array[2];
        if (substring.length() > 4) {
            substring = substring.substring(0, 4);
        }
        try {
            return Integer.parseInt(substring);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(String.valueOf("Version not in correct major.minor.build format:").concat(String.valueOf(s)));
        }
    }
}
