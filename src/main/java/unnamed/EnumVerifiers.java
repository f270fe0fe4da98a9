package unnamed;

import com.google.protobuf.Internal;

/**
 * Enum verifiers that the message schemas name next to the enum fields of ComplicationRequest and
 * ComplicationData2 (primary, secondary), Metrics2 (metricsStatusVerifier), Request2, PageWindow,
 * DeeplinkRpcRequest, ReminderSettings (REPEAT_MODE, SNOOZE_MODE), ReminderSource
 * (ACCOUNT_TYPE), LabeledRange, NamedValue2, AssetSyncState, HeaderInfo (headerKindVerifier) and ConfigOptions
 * (firstOptionsVerifier, secondOptionsVerifier). Each checks the numbers of its field's enum. The enums of these fields are not
 * known here (the schemas' field tables and the enum types are not in the tree), so each verifier
 * keeps every number in its field, as a message with the enum unknown would.
 */
public final class EnumVerifiers implements Internal.EnumVerifier {
    public static final Internal.EnumVerifier primary = new EnumVerifiers();
    public static final Internal.EnumVerifier secondary = new EnumVerifiers();
    public static final Internal.EnumVerifier metricsStatusVerifier = new EnumVerifiers();
    public static final Internal.EnumVerifier requestFieldsVerifier = new EnumVerifiers();
    public static final Internal.EnumVerifier pageWindowVerifier = new EnumVerifiers();
    public static final Internal.EnumVerifier deeplinkRpcVerifier = new EnumVerifiers();
    public static final Internal.EnumVerifier REPEAT_MODE = new EnumVerifiers();
    public static final Internal.EnumVerifier SNOOZE_MODE = new EnumVerifiers();
    public static final Internal.EnumVerifier ACCOUNT_TYPE = new EnumVerifiers();
    public static final Internal.EnumVerifier labeledRangeVerifier = new EnumVerifiers();
    public static final Internal.EnumVerifier namedValueVerifier = new EnumVerifiers();
    public static final Internal.EnumVerifier assetSyncStatusVerifier = new EnumVerifiers();
    public static final Internal.EnumVerifier headerKindVerifier = new EnumVerifiers();
    public static final Internal.EnumVerifier firstOptionsVerifier = new EnumVerifiers();
    public static final Internal.EnumVerifier secondOptionsVerifier = new EnumVerifiers();

    private EnumVerifiers() {
    }

    @Override
    public boolean isInRange(int number) {
        return true;
    }
}
