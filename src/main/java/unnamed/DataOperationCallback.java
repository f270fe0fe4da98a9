/*
 * Logs the outcome of asynchronous data-item operations. One of five shared instances is passed as
 * the completion consumer, and accept treats its argument as the operation's Exception, with null
 * meaning success. The private kind fixed at construction selects the log tag and wording, so each
 * instance reports one operation type.
 */
package unnamed;

public final class DataOperationCallback implements ValueConsumer {
    public static final DataOperationCallback dailyTriggers = new DataOperationCallback(0);
    public static final DataOperationCallback onDeviceChanged = new DataOperationCallback(1);
    public static final DataOperationCallback onChanged = new DataOperationCallback(2);
    public static final DataOperationCallback onDeleted = new DataOperationCallback(3);
    public static final DataOperationCallback persistedPresence = new DataOperationCallback(4);
    /**
     * Selects the branch in accept: values 0 to 3 have their own cases, and 4 or any other value
     * falls to the default.
     */
    private final int kind;

    private DataOperationCallback(int kind) {
        this.kind = kind;
    }

    /**
     * A non-null value must be an Exception, or the cast throws ClassCastException. String.valueOf
     * turns a null message into the text "null" instead of failing.
     */
    @Override
    public final void accept(Object value) {
        Exception error;
        switch (this.kind) {
            case 0:
                error = (Exception) value;
                if (error != null) {
                    String message = "Unable to put data item: " + String.valueOf(error.getMessage());
                    LogUtil.error("DismissalWriter", message);
                } else {
                    // Success for kinds 0, 2 and 3 is logged only when the tag is debuggable, so
                    // routine writes stay quiet.
                    boolean debugOk = LogUtil.isDebuggable("DismissalWriter");
                    if (debugOk) {
                        LogUtil.debugLoggable("DismissalWriter", "Successfully put data item");
                    }
                }
                return;
            case 1:
                error = (Exception) value;
                if (error != null) {
                    // This kind logs the exception's toString, which includes its class name,
                    // rather than only its message.
                    String message = "Unable to put data item: ".concat(error.toString());
                    LogUtil.error("AncsIncomingCallHandler", message);
                } else {
                    // Unlike the DismissalWriter kinds, success here is not gated by an
                    // isDebuggable check in this method.
                    LogUtil.debugLoggable("AncsIncomingCallHandler", "Successfully put data item");
                }
                return;
            case 2:
                error = (Exception) value;
                if (error != null) {
                    String message = "Unable to delete data item: " + String.valueOf(error.getMessage());
                    LogUtil.error("DismissalWriter", message);
                } else {
                    boolean debugOk = LogUtil.isDebuggable("DismissalWriter");
                    if (debugOk) {
                        LogUtil.debugLoggable("DismissalWriter", "Successfully deleted data item");
                    }
                }
                return;
            case 3:
                error = (Exception) value;
                if (error != null) {
                    String message = "Unable to delete data items: " + String.valueOf(error.getMessage());
                    LogUtil.error("DismissalWriter", message);
                } else {
                    boolean debugOk = LogUtil.isDebuggable("DismissalWriter");
                    if (debugOk) {
                        LogUtil.debugLoggable("DismissalWriter", "Successfully deleted data items");
                    }
                }
                return;
            default:
                // The default kind reports only failures, formatted as the media event followed by
                // the message; success is silent.
                error = (Exception) value;
                if (error != null) {
                    MediaEvent event = MediaEvent.MEDIA_RECEIVER_ERROR_DELETING_ITEM;
                    Object[] args = new Object[2];
                    args[0] = event;
                    args[1] = error.getMessage();
                    String message = "%s - %s";
                    LogUtil.debugFormat("MediaReceiver", message, args);
                }
                return;
        }
    }
}
