/*
 * Pairs a Schedule with an event kind and turns that pair into a due time and a readable label.
 * computeDueTime and toString branch on kind the same way, so any value other than 0 or 1 is
 * treated as end. Alongside sit static string helpers whose parameter order often differs from the
 * order the pieces appear in the result.
 */
package unnamed;

import android.os.Message;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;

public final class TimerEvent {
    /**
     * Supplies startTime, endTime and the target whose delay and text this event uses. It is
     * final, so it is never replaced.
     */
    final Schedule schedule;
    // 0 = start, 1 = delay ended, anything else = end
    public final int kind;

    public TimerEvent(Schedule schedule, int kind) {
        this.schedule = schedule;
        this.kind = kind;
    }

    /**
     * With startTime 1000 and a target delay of 250, kind 0 gives 1000 and kind 1 gives 1250.
     * Every other kind gives endTime.
     */
    public final long computeDueTime() {
        int kind = this.kind;
        if (kind == 0) {
            return this.schedule.startTime;
        } else {
            if (kind == 1) {
                // A start of -1 is passed on unchanged rather than shifted by the delay, which for
                // a delay of 250 would give 249.
                if (this.schedule.startTime == -1L) {
                    return -1L;
                }

                long startTime = this.schedule.startTime;
                Schedule schedule = this.schedule;
                return startTime + schedule.target.getDelay();
            } else {
                return this.schedule.endTime;
            }
        }
    }

    public static String serializingMessage(AbstractMessageLite message, String suffix) {
        return "Serializing " + message.getClass().getName() + suffix;
    }

    /**
     * Parameters come as fourth, second, first, third, but output runs first to fourth. For
     * example, ("d", "b", "a", "c") gives "abcd".
     */
    public static String concatStrings(String fourth, String second, String first, String third) {
        return first + second + third + fourth;
    }

    public static String appendLong(long value, String prefix) {
        return prefix + value;
    }

    public static String wrapObject(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String appendInt(int value, String prefix) {
        return prefix + value;
    }

    public static String wrapString(String middle, String prefix, String suffix) {
        return prefix + middle + suffix;
    }

    /**
     * Second is passed first but printed last. For example, (2, 1, "[", ",") gives "[1,2".
     */
    public static String joinObjects(Object second, Object first, String prefix, String separator) {
        return prefix + first + separator + second;
    }

    public static String wrapInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * tail.toString() throws NullPointerException for a null tail, whereas the plain concatenation
     * helpers print "null".
     */
    public static String joinStringAndObject(String middle, Object tail, String prefix, String separator) {
        return prefix + middle + separator + tail.toString();
    }

    public static String appendBoolean(boolean value, String prefix) {
        return prefix + value;
    }

    public static String joinStringAndValue(Object tail, String middle, String prefix, String separator) {
        return prefix + middle + separator + tail;
    }

    public static String joinValues(Object second, Object first, String prefix, String separator) {
        return prefix + first + separator + second;
    }

    /**
     * Calls value.toString(), so a null value throws here, while appendObject prints "null".
     */
    public static String appendObjectString(Object value, String prefix) {
        return prefix + value.toString();
    }

    /**
     * The last piece is passed first. For example, ("c", "a", "b") gives "abc".
     */
    public static String concatThree(String last, String first, String second) {
        return first + second + last;
    }

    public static String concatTwo(String tail, String head) {
        return head + tail;
    }

    /**
     * For example, (5, 3, "x=", "/") gives "x=3/5".
     */
    public static String joinInts(int second, int first, String prefix, String separator) {
        return prefix + first + separator + second;
    }

    /**
     * For example, (5, 3, "(", ",", ")") gives "(3,5)".
     */
    public static String wrapInts(int second, int first, String prefix, String separator, String suffix) {
        return prefix + first + separator + second + suffix;
    }

    public static String byteArrayIoError(GeneratedMessageLite message) {
        return "Serializing " + message.getClass().getName()
                + " to a byte array threw an IOException (should never happen).";
    }

    public static String surroundObject(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Both objects are converted with toString(), so a null in either one throws
     * NullPointerException.
     */
    public static String joinObjectStrings(Object second, Object first, String prefix, String separator) {
        return prefix + first.toString() + separator + second.toString();
    }

    /**
     * A null value throws NullPointerException here, unlike surroundObject, which prints "null".
     */
    public static String surroundObjectString(Object value, String prefix, String suffix) {
        return prefix + value.toString() + suffix;
    }

    public static String appendObject(Object value, String prefix) {
        return prefix + value;
    }

    public static String wrapLong(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Appends the Android Message's int what code to the prefix.
     */
    public static String appendMessageWhat(Message message, String prefix) {
        return prefix + message.what;
    }

    // The first argument is ignored.
    public static String byteArrayIoErrorFor(String ignored, GeneratedMessageLite message) {
        return "Serializing " + message.getClass().getName()
                + " to a byte array threw an IOException (should never happen).";
    }

    public static String serializationIoError(GeneratedMessageLite message) {
        return "Serializing " + message.getClass().getName()
                + " to a byte array threw an IOException (should never happen).";
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        int kind = this.kind;
        String label;
        // Uses the same split as computeDueTime, so a kind of 2 or -7 is labelled end.
        if (kind == 0) {
            label = "start";
        } else if (kind == 1) {
            label = "delay ended";
        } else {
            label = "end";
        }

        builder.append(label);
        builder.append(" ");
        // The target's own toString supplies the rest. For example, the output reads "delay ended
        // " followed by that text.
        builder.append(this.schedule.target.toString());
        return builder.toString();
    }
}
