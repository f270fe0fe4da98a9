/*
 * Defines numeric app sync error codes and maps each one to its constant name for logging.
 * Download failures use 100 through 107, and the install timeout is 200.
 */
package com.google.android.clockwork.home.appsync;

/**
 * Error codes used by app sync.
 */
public final class AppSyncConstants {

    /**
     * Codes must stay distinct: the switch below uses them as case labels, and a duplicate value
     * would not compile.
     */
    public static final int ERROR_DOWNLOAD_UNKNOWN = 100;
    public static final int ERROR_DOWNLOAD_START_TIMEOUT = 101;
    public static final int ERROR_DOWNLOAD_COMPLETE_TIMEOUT = 102;
    public static final int ERROR_DOWNLOAD_SYNC_FAILED = 103;
    public static final int ERROR_DOWNLOAD_NO_PERMISSION = 104;
    public static final int ERROR_DOWNLOAD_NO_COMPANION_CONNECTION = 105;
    public static final int ERROR_DOWNLOAD_NO_BLUETOOTH_COMPANION_CONNECTION = 106;
    public static final int ERROR_DOWNLOAD_SYNC_INTERRUPTED = 107;
    public static final int ERROR_INSTALL_TIMEOUT = 200;

    /**
     * @return a description of an error for logging, or an empty string for unknown codes
     */
    public static String errorToFriendlyString(int errorCode) {
        String errorString;
        // Each known code maps to the exact name of its constant. For example, 104 gives
        // ERROR_DOWNLOAD_NO_PERMISSION. A new code needs its own case here, or it falls into the
        // default.
        switch(errorCode) {
            case ERROR_DOWNLOAD_UNKNOWN:
                errorString = "ERROR_DOWNLOAD_UNKNOWN";
                break;
            case ERROR_DOWNLOAD_START_TIMEOUT:
                errorString = "ERROR_DOWNLOAD_START_TIMEOUT";
                break;
            case ERROR_DOWNLOAD_COMPLETE_TIMEOUT:
                errorString = "ERROR_DOWNLOAD_COMPLETE_TIMEOUT";
                break;
            case ERROR_DOWNLOAD_SYNC_FAILED:
                errorString = "ERROR_DOWNLOAD_SYNC_FAILED";
                break;
            case ERROR_DOWNLOAD_NO_PERMISSION:
                errorString = "ERROR_DOWNLOAD_NO_PERMISSION";
                break;
            case ERROR_DOWNLOAD_NO_COMPANION_CONNECTION:
                errorString = "ERROR_DOWNLOAD_NO_COMPANION_CONNECTION";
                break;
            case ERROR_DOWNLOAD_NO_BLUETOOTH_COMPANION_CONNECTION:
                errorString = "ERROR_DOWNLOAD_NO_BLUETOOTH_COMPANION_CONNECTION";
                break;
            case ERROR_DOWNLOAD_SYNC_INTERRUPTED:
                errorString = "ERROR_DOWNLOAD_SYNC_INTERRUPTED";
                break;
            case ERROR_INSTALL_TIMEOUT:
                errorString = "ERROR_INSTALL_TIMEOUT";
                break;
            // Any unlisted code, such as 150 or a negative value, yields an empty string rather
            // than null, so callers can concatenate the result without a null check.
            default:
                errorString = "";
        }
        return errorString;
    }
}
