package unnamed;

/**
 * Message paths of the companion call service: the watch and the companion phone exchange the call
 * status, accept, end, silence and reply-text messages under the "incomingcall" feature.
 */
public final class CallServiceTarget {
    public static final String CALL_STATUS_PATH = "/incomingcall/call_status";
    public static final String CALL_STATUS_REQUEST_PATH = "/incomingcall/call_status_request";
    public static final String ACCEPT_CALL_PATH = "/incomingcall/accept_call";
    public static final String END_CALL_PATH = "/incomingcall/end_call";
    public static final String SEND_TEXT_PATH = "/incomingcall/send_text";
    public static final String SILENCE_RINGER_PATH = "/incomingcall/silence_ringer";

    private CallServiceTarget() {}
}
