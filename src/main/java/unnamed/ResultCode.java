/*
 * Result codes held as protobuf-lite enum constants. UNRECOGNIZED is stored as -1 but never
 * reveals that value.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum ResultCode implements Internal.EnumLite {
    UNKNOWN(0),
    SUCCESS(1),
    FAILURE(2),
    UNRECOGNIZED(-1);

    private final int number;

    @Override
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.number;
        }
        // Only UNRECOGNIZED reaches this line.
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Override
    public final String toString() {
        // Goes through getNumber, so toString on UNRECOGNIZED throws too, while SUCCESS prints
        // "1".
        return Integer.toString(this.getNumber());
    }

    private ResultCode(int number) {
        this.number = number;
    }
}
