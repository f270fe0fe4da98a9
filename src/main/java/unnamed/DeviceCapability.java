/*
 * Lists device capability numbers 0 to 6 for protobuf-lite; getNumber gives each constant's wire
 * number and fromNumber maps a number back to its constant.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum DeviceCapability implements Internal.EnumLite {
    CAPABILITY_UNKNOWN(0),
    WIFI(1),
    SPEAKER(2),
    CELLULAR(3),
    ACCOUNTS(4),
    LEGACY_CALLING(5),
    SETUP_PROTOCOMM_CHANNEL(6);

    public final int value;

    private DeviceCapability(final int value) {
        this.value = value;
    }

    public static DeviceCapability fromNumber(final int n) {
        if (n == 0) {
            return DeviceCapability.CAPABILITY_UNKNOWN;
        }
        if (n == 1) {
            return DeviceCapability.WIFI;
        }
        if (n == 2) {
            return DeviceCapability.SPEAKER;
        }
        if (n == 3) {
            return DeviceCapability.CELLULAR;
        }
        if (n == 4) {
            return DeviceCapability.ACCOUNTS;
        }
        if (n == 5) {
            return DeviceCapability.LEGACY_CALLING;
        }
        // Any number outside 0 to 6, such as 7 or -1, returns null; CapabilityConverter then
        // replaces that null with CAPABILITY_UNKNOWN.
        if (n != 6) {
            return null;
        }
        return DeviceCapability.SETUP_PROTOCOMM_CHANNEL;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    @Override
    public final String toString() {
        // Prints the number rather than the constant name, so WIFI.toString() is "1".
        return Integer.toString(this.value);
    }
}
