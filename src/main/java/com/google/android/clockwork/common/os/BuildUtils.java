/*
 * Records once, at class load, whether the Android build type equals "user".
 */
package com.google.android.clockwork.common.os;

import android.os.Build;

public final class BuildUtils {
    public static final boolean IS_USER_BUILD = "user".equals(Build.TYPE);
}
