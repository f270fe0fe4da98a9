package unnamed;

import com.google.protobuf.Internal;

/**
 * Enum verifiers that the message schemas name next to the enum fields of UnlockFinishedRequest,
 * OptInUpdate, MutedApp, LockConfigurationState, ConfigurationStartedRequest and
 * ConfigurationFinishedRequest. Each checks the numbers of its field's enum. The enums of these
 * fields are not known here (the schemas' field tables and the enum types are not in the tree), so
 * each verifier keeps every number in its field, as a message with the enum unknown would.
 */
public final class FieldPresence implements Internal.EnumVerifier {
    public static final Internal.EnumVerifier UNLOCK_FINISHED_REQUEST_FIELDS = new FieldPresence();
    public static final Internal.EnumVerifier OPT_IN_UPDATE_FIELDS = new FieldPresence();
    public static final Internal.EnumVerifier MUTED_APP_FIELDS = new FieldPresence();
    public static final Internal.EnumVerifier LOCK_CONFIGURATION_STATE_FIELDS = new FieldPresence();
    public static final Internal.EnumVerifier CONFIGURATION_STARTED_REQUEST_FIELDS = new FieldPresence();
    public static final Internal.EnumVerifier CONFIGURATION_FINISHED_REQUEST_FIELDS = new FieldPresence();

    private FieldPresence() {
    }

    @Override
    public boolean isInRange(int number) {
        return true;
    }
}
