package com.google.android.clockwork.incomingcall;

/**
 * Wearable data-layer path of the incoming-call state. Its first segment, "incomingcall", is the
 * feature name under which the listener service hands the data item to the call UI.
 */
public final class Constants {
    public static final String PATH_INCOMING_CALL_DATA_ITEM = "/incomingcall/call_state";

    private Constants() {}
}
