package com.google.android.gms.common.api;

public class ApiException extends Exception {
    private final Status mStatus;

    public ApiException(Status status) {
        super(buildMessage(status));
        this.mStatus = status;
    }

    /**
     * The flag argument is ignored, so this builds the same exception as the single-argument
     * constructor.
     */
    public ApiException(Status status, byte flag) {
        this(status);
    }

    /** The status code of the status this exception was built from. */
    public int getStatusCode() {
        return mStatus.getStatusCode();
    }

    // Formats the status as "<code>: <message>", with an empty message when none is set.
    private static String buildMessage(Status status) {
        int statusCode = status.mStatusCode;
        String statusMessage = status.mStatusMessage;
        if (statusMessage == null) {
            statusMessage = "";
        }
        // The extra 13 chars of capacity fit any int code, up to 11 chars, plus ": ".
        return new StringBuilder(String.valueOf(statusMessage).length() + 13).append(statusCode).append(": ").append(statusMessage).toString();
    }
}
