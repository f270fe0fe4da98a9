/*
 * Lists complication kinds as protobuf-lite enum constants with fixed numbers. The numbers skip 1
 * and 9 through 12.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum ComplicationType implements Internal.EnumLite {
    COMPLICATION_TYPE_UNKNOWN(0),
    COMPLICATION_TYPE_EMPTY(2),
    COMPLICATION_TYPE_SHORT_TEXT(3),
    COMPLICATION_TYPE_LONG_TEXT(4),
    COMPLICATION_TYPE_RANGED_VALUE(5),
    COMPLICATION_TYPE_ICON(6),
    COMPLICATION_TYPE_SMALL_IMAGE(7),
    COMPLICATION_TYPE_LARGE_IMAGE(8),
    COMPLICATION_TYPE_GOAL_PROGRESS(13),
    COMPLICATION_TYPE_WEIGHTED_ELEMENTS(14);

    public final int number;

    @Override
    public final int getNumber() {
        return this.number;
    }

    @Override
    public final String toString() {
        // Prints the number rather than the name, so COMPLICATION_TYPE_ICON becomes "6".
        return Integer.toString(this.number);
    }

    private ComplicationType(int number) {
        this.number = number;
    }
}
