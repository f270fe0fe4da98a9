/*
 * Enum of node kinds, each bound to a fixed number from 0 to 8 that getNumber returns. toString
 * also yields that number as decimal text rather than the constant's name, so CW_NODE_CLOUD prints
 * 6.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum CwNodeType implements Internal.EnumLite {
    CW_NODE_UNKNOWN(0),
    CW_NODE_WATCH_UNKNOWN(1),
    CW_NODE_WATCH_ALT(2),
    CW_NODE_WATCH_NON_ALT(3),
    CW_NODE_COMPANION_ALT(4),
    CW_NODE_COMPANION_NON_ALT(5),
    CW_NODE_CLOUD(6),
    CW_NODE_BISTO_COMPANION_ALT(7),
    CW_NODE_BISTO_COMPANION_NON_ALT(8);

    @Override
    public final int getNumber() {
        return number;
    }

    @Override
    public final String toString() {
        return Integer.toString(number);
    }

    public final int number;

    CwNodeType(int number) {
        this.number = number;
    }
}
