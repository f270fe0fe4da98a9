/*
 * Shared ResultCallback instances, one for each kind of data-layer send. onResult reads the
 * result's Status and warns, naming the handler's label, when the status is not success; successes
 * pass silently. The private constructor makes these constants the only instances, and every
 * constant built with a null label, UNUSED_LEVEL_11 included, never logs.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

/**
 * The result callbacks of the data-layer writes and messages: each logs a failed result under the
 * name of what was sent. The NO_OP ones ignore the result.
 */
public final class DataItemResultHandler implements ResultCallback {
    public static final DataItemResultHandler BATTERY_STATUS_RESULT = new DataItemResultHandler("battery status");
    public static final DataItemResultHandler DYNAMIC_RINGER_RESULT = new DataItemResultHandler("dynamic ringer status");
    public static final DataItemResultHandler NO_OP_RESULT_4 = new DataItemResultHandler(null);
    public static final DataItemResultHandler NO_OP_RESULT_5 = new DataItemResultHandler(null);
    public static final DataItemResultHandler PAY_RESULT = new DataItemResultHandler("pay availability");
    public static final DataItemResultHandler RETAIL_CHAT_RESULT = new DataItemResultHandler("retail chat poll");
    public static final DataItemResultHandler SEND_MESSAGE_RESULT = new DataItemResultHandler("send text");
    public static final DataItemResultHandler SILENCE_RINGER_RESULT = new DataItemResultHandler("silence ringer");
    public static final DataItemResultHandler SYSTEM_UPDATE_RESULT = new DataItemResultHandler("system update");
    public static final DataItemResultHandler UNUSED_LEVEL_11 = new DataItemResultHandler(null);

    /**
     * Label placed in the warning, e.g. "Failed to send battery status: " followed by the status.
     */
    private final String what;

    private DataItemResultHandler(String what) {
        this.what = what;
    }

    @Override
    public final void onResult(Result result) {
        // A null label stops all logging, and a null result is skipped before getStatus would be
        // called on it.
        if (what == null || result == null) {
            return;
        }
        Status status = result.getStatus();
        // A null status is treated as nothing to report.
        if (status != null && !status.isSuccess()) {
            Log.w("DataItemResult", "Failed to send " + what + ": " + status);
        }
    }
}
