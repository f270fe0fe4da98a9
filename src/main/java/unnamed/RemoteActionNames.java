/*
 * Chooses the remote action intent name and the result code extra key by platform version: older
 * names below API level R, newer ones from R on. The choice is fixed at class initialization.
 */
package unnamed;

import android.os.Build;

public final class RemoteActionNames {
    public static final String REMOTE_ACTION_INTENT =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.R ? "com.google.android.clockwork.home.localedition.REMOTE_ACTION" : "com.google.android.wearable.action.EXECUTE_REMOTE_ACTION";
    public static final String RESULT_CODE_EXTRA = Build.VERSION.SDK_INT < Build.VERSION_CODES.R ? "com.google.android.clockwork.home.localedition.RESULT_CODE" : "RESULT_CODE";
}
