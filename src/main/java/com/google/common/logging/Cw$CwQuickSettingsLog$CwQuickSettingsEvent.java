// Usage-log enum of the app (numbers assigned in the order the callers name the values, an UNKNOWN
// value first: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.Internal;

/**
 * Closed set of quick-settings actions, each carrying the wire number that the log message stores
 * as an int.
 */
public enum Cw$CwQuickSettingsLog$CwQuickSettingsEvent implements Internal.EnumLite {
    UNKNOWN(0),
    QUICK_SETTINGS_OPENED(1),
    QUICK_SETTINGS_BRIGHTNESS_OPEN(2),
    QUICK_SETTINGS_AIRPLANE_MODE_OFF(3),
    QUICK_SETTINGS_AIRPLANE_MODE_ON(4),
    QUICK_SETTINGS_DO_NOT_DISTURB_ON(5),
    QUICK_SETTINGS_DO_NOT_DISTURB_OFF(6),
    QUICK_SETTINGS_OPEN_SETTINGS(7),
    QUICK_SETTINGS_THEATRE_MODE_ON(8),
    QUICK_SETTINGS_MUTE_MODE_ON(9),
    QUICK_SETTINGS_MUTE_MODE_OFF(10);

    /**
     * Wire number of the constant; the builder's setEvent copies it into the message's event_.
     */
    public final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    /**
     * Maps a number back to its constant: for example, 4 gives QUICK_SETTINGS_AIRPLANE_MODE_ON.
     * Numbers outside 0 to 10, such as 11 or -1, give null rather than throwing.
     */
    public static Cw$CwQuickSettingsLog$CwQuickSettingsEvent forNumber(int number) {
        switch (number) {
            case 0:
                return UNKNOWN;
            case 1:
                return QUICK_SETTINGS_OPENED;
            case 2:
                return QUICK_SETTINGS_BRIGHTNESS_OPEN;
            case 3:
                return QUICK_SETTINGS_AIRPLANE_MODE_OFF;
            case 4:
                return QUICK_SETTINGS_AIRPLANE_MODE_ON;
            case 5:
                return QUICK_SETTINGS_DO_NOT_DISTURB_ON;
            case 6:
                return QUICK_SETTINGS_DO_NOT_DISTURB_OFF;
            case 7:
                return QUICK_SETTINGS_OPEN_SETTINGS;
            case 8:
                return QUICK_SETTINGS_THEATRE_MODE_ON;
            case 9:
                return QUICK_SETTINGS_MUTE_MODE_ON;
            case 10:
                return QUICK_SETTINGS_MUTE_MODE_OFF;
            default:
                return null;
        }
    }

    /**
     * Checks whether this enum knows a number by asking forNumber, so 10 passes and 11 fails; the
     * log message hands this verifier to the runtime next to event_.
     */
    public static Internal.EnumVerifier internalGetVerifier() {
        return number -> forNumber(number) != null;
    }

    /**
     * Constants are built only here, with the numbers listed above.
     */
    Cw$CwQuickSettingsLog$CwQuickSettingsEvent(int value) {
        this.value = value;
    }
}
