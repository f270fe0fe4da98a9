/*
 * Groups of int codes take the place of enum types. Each group numbers its members 1, 2, 3 and so
 * on, and lists them in a private array where code n sits at index n - 1. All codes are
 * compile-time constants, so other classes copy the numbers into their own compiled code, and a
 * changed value reaches them only when they are recompiled. Numbers repeat from group to group, so
 * an int does not record which group it came from. Of the value arrays, only the app filter group
 * is reachable from outside, through a method that hands back a copy.
 */
package android.support.constraint.solver;

/**
 * Integer constants standing in for several enum types. Each group of constants
 * is followed by an array holding its values in declaration order.
 */
public final class IntEnumConstants {
    /**
     * Numbering starts at 1 in every group, so 0 matches no member of any group and can never be
     * mistaken for a valid code.
     */
    public static final int UNRESTRICTED = 1;
    private static final int CONSTANT = 2;
    public static final int SLACK = 3;
    public static final int ERROR = 4;
    public static final int UNKNOWN = 5;
    /**
     * Order is the rule here: TYPE_VALUES[n - 1] == n for each member, so SLACK (3) sits at index
     * 2. A new member should take the next free number and go at the end of the array, or the rule
     * breaks for it and for every member after it.
     */
    private static final int[] TYPE_VALUES = {UNRESTRICTED, CONSTANT, SLACK, ERROR, UNKNOWN};

    public static final int RELAXED = 1;
    public static final int STRICT = 2;
    private static final int[] STRICTNESS_VALUES = {RELAXED, STRICT};

    public static final int STRENGTH_NONE = 1;
    public static final int STRONG = 2;
    private static final int WEAK = 3;
    private static final int[] STRENGTH_VALUES = {STRENGTH_NONE, STRONG, WEAK};

    /**
     * NAMES pairs with the anchor codes below, offset by one: the name of anchor code n is NAMES[n
     * - 1]. For example, LEFT (2) gives NAMES[1], which is "LEFT", and CENTER_Y (9) gives
     * NAMES[8]. Reordering either list, or adding to one and not the other, breaks this pairing.
     */
    public static final String[] NAMES = {
            "NONE",
            "LEFT",
            "TOP",
            "RIGHT",
            "BOTTOM",
            "BASELINE",
            "CENTER",
            "CENTER_X",
            "CENTER_Y"
    };
    private static final int ANCHOR_NONE = 1;
    public static final int LEFT = 2;
    public static final int TOP = 3;
    public static final int RIGHT = 4;
    public static final int BOTTOM = 5;
    public static final int BASELINE = 6;
    public static final int CENTER = 7;
    public static final int CENTER_X = 8;
    public static final int CENTER_Y = 9;
    /**
     * Nine codes, the same count as NAMES, so ANCHOR_VALUES[i] and NAMES[i] describe the same
     * anchor for each i from 0 to 8.
     */
    private static final int[] ANCHOR_VALUES = {ANCHOR_NONE, LEFT, TOP, RIGHT, BOTTOM, BASELINE, CENTER, CENTER_X, CENTER_Y};

    /**
     * Codes from different groups overlap. WRAP_CONTENT, STRONG, LEFT and STRICT all equal 2, so
     * the compiler cannot catch a value from the wrong group being passed or compared.
     */
    public static final int FIXED = 1;
    public static final int WRAP_CONTENT = 2;
    public static final int MATCH_CONSTRAINT = 3;
    public static final int MATCH_PARENT = 4;
    private static final int[] DIMENSION_VALUES = {FIXED, WRAP_CONTENT, MATCH_CONSTRAINT, MATCH_PARENT};

    public static final int TASK_PENDING = 1;
    public static final int TASK_RUNNING = 2;
    public static final int TASK_FINISHED = 3;
    private static final int[] TASK_STATUS_VALUES = {TASK_PENDING, TASK_RUNNING, TASK_FINISHED};

    public static final int MEMORY = 1;
    public static final int QUALITY = 2;
    private static final int[] PRIORITY_VALUES = {MEMORY, QUALITY};

    /**
     * As in every group, the last code equals the array length: PAUSED is 8 and
     * REQUEST_STATUS_VALUES holds eight entries. A value above that count or below 1 belongs to no
     * request status.
     */
    public static final int REQUEST_PENDING = 1;
    public static final int REQUEST_RUNNING = 2;
    public static final int WAITING_FOR_SIZE = 3;
    public static final int COMPLETE = 4;
    public static final int REQUEST_FAILED = 5;
    public static final int CANCELLED = 6;
    public static final int CLEARED = 7;
    public static final int PAUSED = 8;
    private static final int[] REQUEST_STATUS_VALUES = {REQUEST_PENDING, REQUEST_RUNNING, WAITING_FOR_SIZE, COMPLETE,
            REQUEST_FAILED, CANCELLED, CLEARED, PAUSED};

    public static final int JOB_PENDING = 1;
    public static final int JOB_RUNNING = 2;
    public static final int JOB_FINISHED = 3;
    private static final int[] JOB_STATUS_VALUES = {JOB_PENDING, JOB_RUNNING, JOB_FINISHED};

    public static final int ALLOWED = 1;
    public static final int DENIED = 2;
    public static final int ACCESS_UNKNOWN = 3;
    private static final int[] ACCESS_VALUES = {ALLOWED, DENIED, ACCESS_UNKNOWN};

    public static final int FIRE_DELETE_INTENT = 1;
    public static final int OMIT_DELETE_INTENT = 2;
    private static final int[] DELETE_INTENT_VALUES = {FIRE_DELETE_INTENT, OMIT_DELETE_INTENT};

    public static final int SHOW = 1;
    public static final int DISMISS = 2;
    public static final int DISPLAY_NONE = 3;
    private static final int[] DISPLAY_VALUES = {SHOW, DISMISS, DISPLAY_NONE};

    public static final int UPDATE = 1;
    public static final int INSERT = 2;
    private static final int[] WRITE_MODE_VALUES = {UPDATE, INSERT};

    public static final int DELETED = 1;
    public static final int CHANGED = 2;
    /**
     * A two-member group such as this one accepts only 1 and 2, so a range check is 1 <= v && v <=
     * 2.
     */
    private static final int[] CHANGE_VALUES = {DELETED, CHANGED};

    public static final int PLAYBACK_NONE = 1;
    public static final int PLAY = 2;
    public static final int PAUSE = 3;
    private static final int[] PLAYBACK_VALUES = {PLAYBACK_NONE, PLAY, PAUSE};

    public static final int BUTTON_NONE = 1;
    public static final int NEXT = 2;
    public static final int CUSTOM_ZERO = 3;
    public static final int CUSTOM_ONE = 4;
    public static final int THUMBS_DOWN_UNSELECTED = 5;
    public static final int THUMBS_DOWN_SELECTED = 6;
    private static final int[] BUTTON_VALUES = {BUTTON_NONE, NEXT, CUSTOM_ZERO, CUSTOM_ONE, THUMBS_DOWN_UNSELECTED,
            THUMBS_DOWN_SELECTED};

    public static final int CONSTRUCTED = 1;
    public static final int INITIALIZED = 2;
    public static final int DESTROYED = 3;
    private static final int[] LIFECYCLE_VALUES = {CONSTRUCTED, INITIALIZED, DESTROYED};

    public static final int FULLY_OPEN = 1;
    public static final int PARTIALLY_OPEN = 2;
    public static final int FULLY_RETRACTED = 3;
    private static final int[] OPEN_STATE_VALUES = {FULLY_OPEN, PARTIALLY_OPEN, FULLY_RETRACTED};

    public static final int CHARGING = 1;
    public static final int POWER_SAVE = 2;
    public static final int NOT_CHARGING_NOT_POWER_SAVE = 3;
    private static final int[] POWER_STATE_VALUES = {CHARGING, POWER_SAVE, NOT_CHARGING_NOT_POWER_SAVE};

    public static final int HIDDEN = 1;
    public static final int VISIBLE = 2;
    public static final int VISIBLE_WITH_DOTS = 3;
    private static final int[] VISIBILITY_VALUES = {HIDDEN, VISIBLE, VISIBLE_WITH_DOTS};

    public static final int ALL_NON_SYSTEM_APPS = 1;
    public static final int SYSTEM_APPS = 2;
    public static final int DISABLED_APPS = 3;
    private static final int[] APP_FILTER_VALUES = {ALL_NON_SYSTEM_APPS, SYSTEM_APPS, DISABLED_APPS};

    public static final int REQUEST_REBIND = 1;
    public static final int CHANGE_COMPONENT_STATE = 2;
    private static final int[] COMPONENT_ACTION_VALUES = {REQUEST_REBIND, CHANGE_COMPONENT_STATE};

    /**
     * Private codes such as RESET can be named only inside this class, but their numbers still
     * fall in the same 1-to-7 range as the public codes of the group.
     */
    public static final int REASON_UNKNOWN = 1;
    public static final int START = 2;
    public static final int INITIAL_STATE_CHECK = 3;
    public static final int LISTENER_NOT_AUTHORIZED = 4;
    public static final int REBOOT = 5;
    public static final int REVIVE_ATTEMPT = 6;
    private static final int RESET = 7;
    private static final int[] REASON_VALUES = {REASON_UNKNOWN, START, INITIAL_STATE_CHECK, LISTENER_NOT_AUTHORIZED,
            REBOOT, REVIVE_ATTEMPT, RESET};

    public static final int SAME_THREAD = 1;
    public static final int BACKGROUND_THREAD = 2;
    private static final int[] THREAD_VALUES = {SAME_THREAD, BACKGROUND_THREAD};

    public static final int THREAD_ROOT_SPAN = 1;
    public static final int ROOT_SPAN = 2;
    public static final int CHILD_SPAN = 3;
    private static final int[] SPAN_VALUES = {THREAD_ROOT_SPAN, ROOT_SPAN, CHILD_SPAN};

    public static final int READY = 1;
    public static final int NOT_READY = 2;
    public static final int DONE = 3;
    public static final int FAILED = 4;
    private static final int[] READY_STATE_VALUES = {READY, NOT_READY, DONE, FAILED};

    /**
     * This group repeats the numbers of READY through FAILED, so ALT_DONE == DONE == 3. An int
     * from one group therefore passes any equality test meant for the other.
     */
    public static final int ALT_READY = 1;
    public static final int ALT_NOT_READY = 2;
    public static final int ALT_DONE = 3;
    public static final int ALT_FAILED = 4;
    private static final int[] ALT_READY_STATE_VALUES = {ALT_READY, ALT_NOT_READY, ALT_DONE, ALT_FAILED};

    public static final int GET_MEMOIZED_IS_INITIALIZED = 1;
    public static final int SET_MEMOIZED_IS_INITIALIZED = 2;
    public static final int BUILD_MESSAGE_INFO = 3;
    public static final int NEW_MUTABLE_INSTANCE = 4;
    public static final int NEW_BUILDER = 5;
    public static final int GET_DEFAULT_INSTANCE = 6;
    public static final int GET_PARSER = 7;
    /**
     * Seven codes, 1 through 7, listed in the same order as their constants, so GET_PARSER (7) is
     * PROTO_METHOD_VALUES[6].
     */
    private static final int[] PROTO_METHOD_VALUES = {GET_MEMOIZED_IS_INITIALIZED, SET_MEMOIZED_IS_INITIALIZED,
            BUILD_MESSAGE_INFO, NEW_MUTABLE_INSTANCE, NEW_BUILDER, GET_DEFAULT_INSTANCE, GET_PARSER};

    public static final int PROTO2 = 1;
    public static final int PROTO3 = 2;
    private static final int[] SYNTAX_VALUES = {PROTO2, PROTO3};

    public static final int ASCENDING = 1;
    public static final int DESCENDING = 2;
    private static final int[] SORT_ORDER_VALUES = {ASCENDING, DESCENDING};

    /**
     * Every code in this group is private, so no other class can refer to these results by name.
     */
    private static final int SUCCESS = 1;
    private static final int MISSING_SCHEME = 2;
    private static final int UNSUPPORTED_SCHEME = 3;
    private static final int INVALID_PORT = 4;
    private static final int INVALID_HOST = 5;
    private static final int[] URL_PARSE_RESULT_VALUES = {SUCCESS, MISSING_SCHEME, UNSUPPORTED_SCHEME, INVALID_PORT,
            INVALID_HOST};

    public static final int IDLE = 1;
    public static final int PING_SCHEDULED = 2;
    public static final int PING_DELAYED = 3;
    public static final int PING_SENT = 4;
    public static final int IDLE_AND_PING_SENT = 5;
    public static final int DISCONNECTED = 6;
    /**
     * Six ping states: IDLE_AND_PING_SENT is a code of its own (5), not a combination of IDLE (1)
     * and PING_SENT (4).
     */
    private static final int[] PING_STATE_VALUES = {IDLE, PING_SCHEDULED, PING_DELAYED, PING_SENT, IDLE_AND_PING_SENT,
            DISCONNECTED};

    public static final int ALPN_AND_NPN = 1;
    public static final int NPN = 2;
    public static final int NEGOTIATION_NONE = 3;
    private static final int[] NEGOTIATION_VALUES = {ALPN_AND_NPN, NPN, NEGOTIATION_NONE};

    private static final int SPDY_SYN_STREAM = 1;
    private static final int SPDY_REPLY = 2;
    private static final int SPDY_HEADERS = 3;
    private static final int HTTP_20_HEADERS = 4;
    /**
     * HTTP_20_HEADERS is the fourth entry (index 3) and has code 4, which keeps the n - 1
     * indexing.
     */
    private static final int[] HEADERS_MODE_VALUES = {SPDY_SYN_STREAM, SPDY_REPLY, SPDY_HEADERS, HTTP_20_HEADERS};

    /**
     * Returns {1, 2, 3}, that is ALL_NON_SYSTEM_APPS, SYSTEM_APPS and DISABLED_APPS in declaration
     * order. Each call returns a new array, so a caller that writes into the result leaves
     * APP_FILTER_VALUES unchanged for later callers.
     */
    public static int[] appFilterValues() {
        // clone() on an int array builds a new array of the same length holding the same elements.
        // Each call therefore costs one small allocation.
        return APP_FILTER_VALUES.clone();
    }
}
