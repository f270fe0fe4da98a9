/*
 * Lists six command outcomes, each bound to a fixed integer from 0 to 5 for the protobuf lite enum
 * interface, with forNumber mapping integers back to constants.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum CommandType implements Internal.EnumLite {
    TYPE_UNKNOWN(0),
    STARTED(1),
    STOPPED(2),
    OPTIN_UPDATED(3),
    UNKNOWN_COMMAND(4),
    UNSUPPORTED_COMMAND(5);
    
    public final int number;

    private CommandType(int i) {
        this.number = i;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }

    /**
     * Prints the number, not the name, so STOPPED.toString() gives "2".
     */
    @Override
    public final String toString() {
        return Integer.toString(this.number);
    }

    public static CommandType forNumber(int i) {
        switch (i) {
            case 0:
                return TYPE_UNKNOWN;
            case 1:
                return STARTED;
            case 2:
                return STOPPED;
            case 3:
                return OPTIN_UPDATED;
            case 4:
                return UNKNOWN_COMMAND;
            case 5:
                return UNSUPPORTED_COMMAND;
            // Numbers with no constant, such as 6 or -1, return null.
            default:
                return null;
        }
    }
}
