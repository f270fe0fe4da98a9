/*
 * Lists setup capability numbers 0 to 7 for protobuf-lite; getNumber gives each constant's number
 * and fromNumber maps a number back to its constant.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum SetupCapability implements Internal.EnumLite {
    SETUP_CAPABILITY_UNKNOWN(0),
    RESTORE_SUPPORTED(1),
    GMS_CHECKIN(2),
    DAY0_OTA(3),
    FACTORY_RESET_PROTECTION(4),
    TETHER_CONFIG(5),
    SIGNALS_OOBE_DONE(6),
    TALKBACK_MISTRIGGER(7);

    public final int value;

    private SetupCapability(final int value) {
        this.value = value;
    }

    /**
     * Returns null for any number outside 0 to 7. CapabilityConverter swaps that null for
     * SETUP_CAPABILITY_UNKNOWN, and SetupCapabilityPredicate kind 1 counts it as out of range, so
     * 8 gives null there and then false.
     */
    public static SetupCapability fromNumber(final int n) {
        switch (n) {
            case 7: {
                return SetupCapability.TALKBACK_MISTRIGGER;
            }
            case 6: {
                return SetupCapability.SIGNALS_OOBE_DONE;
            }
            case 5: {
                return SetupCapability.TETHER_CONFIG;
            }
            case 4: {
                return SetupCapability.FACTORY_RESET_PROTECTION;
            }
            case 3: {
                return SetupCapability.DAY0_OTA;
            }
            case 2: {
                return SetupCapability.GMS_CHECKIN;
            }
            case 1: {
                return SetupCapability.RESTORE_SUPPORTED;
            }
            case 0: {
                return SetupCapability.SETUP_CAPABILITY_UNKNOWN;
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    @Override
    public final String toString() {
        // Gives the number as text, so DAY0_OTA prints "3" rather than its name.
        return Integer.toString(this.value);
    }
}
