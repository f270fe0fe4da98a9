/*
 * Maps a raw list number to an enum constant for CapabilityConfig's list adapters; the kind chosen
 * at construction picks which enum is used.
 */
package unnamed;

import com.google.protobuf.Internal;

final class CapabilityConverter implements Internal.ListAdapter.Converter {
    private final int kind;

    public CapabilityConverter(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object convert(final Object o) {
        final int kind = this.kind;
        // Kind 0 selects SetupCapability, and every other kind, 1 included, selects
        // DeviceCapability. An unknown number never yields null; it yields that enum's UNKNOWN
        // constant instead.
        switch (kind) {
            default: {
                // (int)o unboxes an Integer, so o must be a non-null Integer or this line throws.
                final DeviceCapability capability = DeviceCapability.fromNumber((int)o);
                DeviceCapability result;
                if (capability == null) {
                    result = DeviceCapability.CAPABILITY_UNKNOWN;
                } else {
                    result = capability;
                }
                return result;
            }
            case 0: {
                final SetupCapability setupCapability = SetupCapability.fromNumber((int)o);
                SetupCapability result;
                if (setupCapability == null) {
                    result = SetupCapability.SETUP_CAPABILITY_UNKNOWN;
                } else {
                    result = setupCapability;
                }
                return result;
            }
        }
    }
}
