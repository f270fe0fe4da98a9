/*
 * Logs failures from Play services tasks and picks the log tag, message and level by an integer
 * kind fixed at construction.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

import android.net.Uri;

/**
 * Shared failure callbacks, one instance per caller. kind selects the log tag, the message and the
 * log level. (Kind 1, the complication location client's, is LocationFailureLogger.)
 */
public final class IntentErrorHandler implements OnFailureListener {
    public static final IntentErrorHandler MEDIA_RECEIVER;
    public static final IntentErrorHandler CONNECTION_STATUS;
    public static final IntentErrorHandler INTENT_DATA_CAPABILITY;

    static {
    	// The private constructor means these three constants are the only instances.
    	MEDIA_RECEIVER = new IntentErrorHandler(3);
    	CONNECTION_STATUS = new IntentErrorHandler(2);
    	INTENT_DATA_CAPABILITY = new IntentErrorHandler(0);
    }

    /**
     * Set once by the constructor and only read in onFailure.
     */
    private final int kind;

    @Override
    public final void onFailure(Exception exception) {
        // Kinds 0 and 2 log a warning. Every other kind, here 3, logs an error that names the
        // media notification key.
        switch (this.kind) {
            case 0: {
                int defaultId = IntentDataCapabilityModule.DEFAULT_ID;
                LogUtil.warnWithThrowable("IntentDataCapabilityMod", exception, "Failed to get CapabilityInfo.");
                return;
            }
            case 2: {
                Uri uri = ConnStatusController.HANDLE_INTENT_URI;
                LogUtil.warnWithThrowable("ConnStatusController", exception, "Send capability info to listeners failed.");
                return;
            }
            default:
                // String.valueOf turns a null key into the text "null" rather than failing.
                LogUtil.errorWithThrowable("MediaReceiver", exception, "Fail to remove capability ".concat(String.valueOf(String.valueOf(MediaNotificationMessageDescriptors.MEDIA_NOTIFICATION_WATCH_KEY))));
                return;
        }
    }

    private IntentErrorHandler(int kind) {
        this.kind = kind;
    }
}
