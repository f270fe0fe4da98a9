/*
 * Compares two StreamItemData objects through one static ObjectDiffer, and supplies the pieces the
 * field enums use: differs for messages, for wearable and other page actions, and for character
 * sequences. The static methods and the Differ overrides all forward to that single static differ,
 * so instances hold no state of their own. Text in diff descriptions passes through
 * formatCharSequence. That method prints the contents only when the confidential flag is set or
 * CalendarFilter.inEmulator() returns true; otherwise it prints only the length.
 */
package com.google.android.clockwork.common.stream;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.diff.DefaultDiffer;
import com.google.android.clockwork.common.diff.DefaultDiffer$DiffDescriber;
import com.google.android.clockwork.common.diff.Differ;
import com.google.android.clockwork.common.diff.ElementsDiffer;
import com.google.android.clockwork.common.diff.ListCounter;
import com.google.android.clockwork.common.diff.ListGetter;
import com.google.android.clockwork.common.diff.ElementsDiffer$ElementCounter;
import com.google.android.clockwork.common.diff.ElementsDiffer$ElementGetter;
import com.google.android.clockwork.common.diff.ObjectDiffer;
import com.google.android.clockwork.common.io.IndentingPrintWriter;

/**
 * Utility class to diff two {@link StreamItemData} objects.
 */
public final class StreamItemDiffer implements Differ {

    /**
     * Returns true when the shared differ finds any difference, the same answer that the instance
     * hasDiffs gives.
     */
    @Deprecated
    public static boolean isUpdated(StreamItemData first, StreamItemData second) {
        return differ.hasDiffs(first, second);
    }

    public static void describeDiffs(IndentingPrintWriter out,
            StreamItemData first, StreamItemData second, boolean confidential
    ) {
        differ.describeDiffs(out, first, second, confidential);
    }

    /** Creates a {@link Differ} that compares lists of messages element by element. */
    static Differ newMessagesDiffer() {
        return new ElementsDiffer(
                new ListCounter(), new ListGetter(), new ObjectDiffer((short) 0));
    }

    /** Creates a {@link Differ} that compares the wearable actions of a page. */
    static Differ newWearableActionsDiffer() {
        return new ElementsDiffer(
                WEARABLE_ACTIONS_SIZER, WEARABLE_ACTIONS_GETTER, new ObjectDiffer());
    }

    /**
     * Creates a Differ that compares a page's non-wearable actions, read through getActionCount
     * and getAction. Each call returns a new instance.
     */
    static Differ newNonWearableActionsDiffer() {
        return new ElementsDiffer(
                NON_WEARABLE_ACTIONS_SIZER, NON_WEARABLE_ACTIONS_GETTER, new ObjectDiffer());
    }

    /** Creates a {@link Differ} that compares {@link CharSequence}s. */
    static Differ newCharSequenceDiffer() {
        return new DefaultDiffer(CHAR_SEQUENCE_DIFF_DESCRIBER);
    }

    /**
     * The sizers and getters below receive the page itself, despite the list parameter name. Each
     * sizer is paired with its matching getter, so the count and the items come from the same kind
     * of actions.
     */
    private static final ElementsDiffer$ElementCounter WEARABLE_ACTIONS_SIZER =
            new ElementsDiffer$ElementCounter() {
                @Override
                public int size(Object list) {
                    return ((StreamletLogFactory) list).getWearableActionsCount();
                }
            };

    private static final ElementsDiffer$ElementGetter WEARABLE_ACTIONS_GETTER =
            new ElementsDiffer$ElementGetter() {
                @Override
                public Object get(Object list, int index) {
                    return ((StreamletLogFactory) list).getWearableAction(index);
                }
            };

    private static final ElementsDiffer$ElementCounter NON_WEARABLE_ACTIONS_SIZER =
            new ElementsDiffer$ElementCounter() {
                @Override
                public int size(Object list) {
                    return ((StreamletLogFactory) list).getActionCount();
                }
            };

    private static final ElementsDiffer$ElementGetter NON_WEARABLE_ACTIONS_GETTER =
            new ElementsDiffer$ElementGetter() {
                @Override
                public Object get(Object list, int index) {
                    return ((StreamletLogFactory) list).getAction(index);
                }
            };

     /**
      * Renders both values through formatCharSequence. With confidential true, Hi and Hello print
      * as ["Hi" (2 chars)] vs ["Hello" (5 chars)]. Outside the emulator with confidential false,
      * they print as [(2 chars)] vs [(5 chars)].
      */
     private static final DefaultDiffer$DiffDescriber CHAR_SEQUENCE_DIFF_DESCRIBER =
            new DefaultDiffer$DiffDescriber() {
                @Override
                public void describeDiffs(IndentingPrintWriter out,
                        Object first, Object second, boolean confidential
                ) {
                    CharSequence firstSequence = (CharSequence) first;
                    CharSequence secondSequence = (CharSequence) second;
                    out.println(String.format(
                            "[%s] vs [%s]",
                            formatCharSequence(firstSequence, confidential),
                            formatCharSequence(secondSequence, confidential)));
                }
            };

    // Declared after the sizers, getters and describer above, since building it may already
    // create character sequence and action differs that use them.
    private static final Differ differ =
            new ObjectDiffer((byte) 0);

    /**
     * Returns (null) for null. With confidential false outside the emulator, only the length is
     * shown, as in (42 chars). Otherwise, text of up to 100 chars is quoted in full. Longer text
     * keeps chars 0 to 99 and adds the total, so a 250-char value ends with ... (250 chars).
     */
    static CharSequence formatCharSequence(CharSequence s, boolean confidential) {
        if (s == null) {
            return "(null)";
        }
        if (!confidential && !CalendarFilter.inEmulator()) {
            int length = s.length();
            return new StringBuilder(19).append("(").append(length).append(" chars)").toString();
        }
        // The test is strictly greater than 100, so text of exactly 100 chars is still shown
        // whole.
        if (s.length() > 100) {
            String substring = String.valueOf(s.subSequence(0, 100));
            int length2 = s.length();
            return new StringBuilder(String.valueOf(substring).length() + 23)
                    .append(substring)
                    .append("... (")
                    .append(length2)
                    .append(" chars)")
                    .toString();
        }
        return String.format("\"%s\" (%d chars)", s, s.length());
    }

    /**
     * Casts both arguments to StreamItemData and uses the static overload, so any other argument
     * type throws ClassCastException.
     */
    @Override
    public void describeDiffs(IndentingPrintWriter out, Object first, Object second
    , boolean confidential
    ) {
        describeDiffs(out, (StreamItemData) first, (StreamItemData) second, confidential);
    }

    /**
     * Casts both arguments to StreamItemData before asking the shared differ, so an argument of
     * the wrong type fails with ClassCastException.
     */
    @Override
    public boolean hasDiffs(Object first, Object second) {
        return differ.hasDiffs((StreamItemData) first, (StreamItemData) second);
    }
}
