package unnamed;

import android.os.Message;

/**
 * Builds log and exception messages from fixed text pieces and values. Where two values are given,
 * the text reads the second value first: (a, b, p1, p2) gives p1 + b + p2 + a.
 */
public final class MessageFormatter {
    private MessageFormatter() {}

    /** prefix + value */
    public static String appendInt(Object value, String prefix) {
        return prefix + value;
    }

    public static String appendBoolean(boolean value, String prefix) {
        return prefix + value;
    }

    public static String appendObject(Object value, String prefix) {
        return prefix + value;
    }

    public static String format(Object value, String prefix) {
        return prefix + value;
    }

    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    public static String join(Object value, String prefix) {
        return prefix + value;
    }

    public static String prependString(Object value, String prefix) {
        return prefix + value;
    }

    /** prefix + the message's what code */
    public static String appendMessageWhat(Message message, String prefix) {
        return prefix + message.what;
    }

    /** prefix + value + suffix */
    public static String surround(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatAroundFirst(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatIntBetween(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatLongBetween(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatObjectWithSuffix(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** first + b + second + a */
    public static String concatObjectBetween(Object a, Object b, String first, String second) {
        return first + b + second + a;
    }

    public static String joinLabeled(Object a, Object b, String first, String second) {
        return first + b + second + a;
    }

    /** first + b + second + a + suffix */
    public static String concatTwoIntsAndSuffix(Object a, Object b, String first, String second, String suffix) {
        return first + b + second + a + suffix;
    }

    /** "Serializing " + the message's class name + suffix */
    public static String describeSerializeFailureWithPrefix(String suffix, Object message) {
        return "Serializing " + message.getClass().getName() + suffix;
    }

    /** The message for an IOException while serializing {@code message} to a byte array. */
    public static String describeSerializationFailure(Object message) {
        return describeSerializeFailureWithPrefix(" to a byte array threw an IOException (should never happen).", message);
    }
}
