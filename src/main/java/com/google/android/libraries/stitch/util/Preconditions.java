/*
 * Static guards that throw IllegalArgumentException, IllegalStateException or NullPointerException
 * when a check fails. format builds messages by filling %s placeholders in order.
 */
package com.google.android.libraries.stitch.util;

public final class Preconditions {
    public static void checkArgument(boolean z) {
        if (!z) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean z, Object obj) {
        if (!z) {
            throw new IllegalArgumentException(String.valueOf(obj));
        }
    }

    public static void checkState(boolean z) {
        if (!z) {
            throw new IllegalStateException();
        }
    }

    /**
     * Returns its argument, so a check can sit inline in an assignment.
     */
    public static Object checkNotNull(Object t) {
        if (t == null) {
            throw new NullPointerException();
        }
        return t;
    }

    public static String format(String str, Object... objArr) {
        int i2 = 0;
        // A null template becomes the text "null" instead of failing.
        String valueOf = String.valueOf(str);
        // The initial capacity assumes about 16 characters per argument; the builder grows if that
        // is too small.
        StringBuilder stringBuilder = new StringBuilder((valueOf.length() + (objArr.length * 16)));
        int i3 = 0;
        int i4 = 0;
        // Each %s is replaced by the next argument in turn. Other text between placeholders is
        // copied unchanged.
        while (i4 < objArr.length) {
            i2 = valueOf.indexOf("%s", i3);
            if (i2 == -1) {
                break;
            }
            stringBuilder.append(valueOf.substring(i3, i2));
            stringBuilder.append(objArr[i4]);
            i4++;
            i3 = i2 + 2;
        }
        stringBuilder.append(valueOf.substring(i3));
        // Arguments left over once placeholders run out are appended in square brackets. For
        // example, format("a%sb", 1, 2) fills the one %s with 1, copies "b", then adds " [2]",
        // giving "a1b [2]".
        if (i4 < objArr.length) {
            stringBuilder.append(" [");
            i2 = i4 + 1;
            stringBuilder.append(objArr[i4]);
            while (i2 < objArr.length) {
                stringBuilder.append(", ");
                stringBuilder.append(objArr[i2]);
                i2++;
            }
            stringBuilder.append(']');
        }
        return stringBuilder.toString();
    }
}
