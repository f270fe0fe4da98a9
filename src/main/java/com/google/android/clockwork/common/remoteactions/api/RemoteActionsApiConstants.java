/*
 * Picks the remote-action intent action and the result-code extra key once, when the class loads,
 * based on SDK level. Builds before Android R get the localedition names. R and later get the
 * wearable execute action and the plain "RESULT_CODE".
 */
package com.google.android.clockwork.common.remoteactions.api;

import android.os.Build;

/** Contains strings related to the remote actions API. */
public final class RemoteActionsApiConstants {
    public static final String REMOTE_ACTION;
    private static final boolean IS_BUILD_BEFORE_R;
    public static final String RESULT_CODE;

    static {
        boolean z = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            z = true;
        }
        IS_BUILD_BEFORE_R = z;
        // true != IS_BUILD_BEFORE_R holds on R and later, which selects the first string of each
        // pair.
        REMOTE_ACTION =
                true != IS_BUILD_BEFORE_R
                        ? "com.google.android.wearable.action.EXECUTE_REMOTE_ACTION"
                        : "com.google.android.clockwork.home.localedition.REMOTE_ACTION";
        RESULT_CODE =
                true != IS_BUILD_BEFORE_R ? "RESULT_CODE" : "com.google.android.clockwork.home.localedition.RESULT_CODE";
    }
}
