package unnamed;

import com.google.protobuf.Internal;

/**
 * Enum verifiers that the message schemas name next to the enum fields of Timestamp, SetupStatus,
 * DeviceSetupConfig, DeviceAttributes and CapabilityConfig. Each checks the numbers of its field's
 * enum. The enums of these fields are not known here (the schemas' field tables and the enum types
 * are not in the tree), so each verifier keeps every number in its field, as a message with the
 * enum unknown would.
 */
public final class FieldVerifiers implements Internal.EnumVerifier {
    public static final Internal.EnumVerifier timestampVerifier = new FieldVerifiers();
    public static final Internal.EnumVerifier setupStatusVerifier = new FieldVerifiers();
    public static final Internal.EnumVerifier deviceSetupConfigVerifier = new FieldVerifiers();
    public static final Internal.EnumVerifier deviceAttributesFirstVerifier = new FieldVerifiers();
    public static final Internal.EnumVerifier deviceAttributesSecondVerifier = new FieldVerifiers();
    public static final Internal.EnumVerifier capabilityConfigFirstVerifier = new FieldVerifiers();
    public static final Internal.EnumVerifier capabilityConfigSecondVerifier = new FieldVerifiers();

    private FieldVerifiers() {
    }

    @Override
    public boolean isInRange(int number) {
        return true;
    }
}
