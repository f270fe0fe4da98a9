/*
 * Decides whether an int is an accepted enum number, choosing the rule from the kind fixed at
 * construction. The constructor is private, so the seven static fields are the only instances;
 * message schemas refer to them as Internal.EnumVerifier objects.
 */
package unnamed;

import com.google.protobuf.Internal;

public final class IntValidator implements Internal.EnumVerifier {
    public static final Internal.EnumVerifier flagValidator0 = new IntValidator(0);
    public static final Internal.EnumVerifier flagValidator1 = new IntValidator(1);
    public static final Internal.EnumVerifier ambientValidator2 = new IntValidator(2);
    public static final Internal.EnumVerifier flagValidator3 = new IntValidator(3);
    public static final Internal.EnumVerifier storageStateValidator = new IntValidator(4);
    public static final Internal.EnumVerifier ambientValidator5 = new IntValidator(5);
    public static final Internal.EnumVerifier flagValidator6 = new IntValidator(6);
    /**
     * Chooses the branch in isInRange; the static fields set it to a value from 0 to 6.
     */
    private final int kind;

    private IntValidator(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean isInRange(int number) {
        // Kinds 0, 1, 2 and 5 call AnimatorResources.isAmbientSuspended, while kind 3 and every
        // other kind, which here means 6, call isNonZeroKind.
        switch (this.kind) {
            case 0:
                return AnimatorResources.isAmbientSuspended(number);
            case 1:
                return AnimatorResources.isAmbientSuspended(number);
            case 2:
                return AnimatorResources.isAmbientSuspended(number);
            case 3:
                return AnimatorResources.isNonZeroKind(number);
            case 4:
                // Kind 4 accepts exactly 0, 1 and 2 by mapping each to an EncryptionState
                // constant; for example, storageStateValidator.isInRange(3) gets null and returns
                // false.
                EncryptionState ordinal;
                switch (number) {
                    case 0:
                        ordinal = EncryptionState.UNKNOWN;
                        break;
                    case 1:
                        ordinal = EncryptionState.CREDENTIAL_ENCRYPTED;
                        break;
                    case 2:
                        ordinal = EncryptionState.DEVICE_ENCRYPTED;
                        break;
                    default:
                        ordinal = null;
                        break;
                }
                return ordinal != null;
            case 5:
                return AnimatorResources.isAmbientSuspended(number);
            default:
                return AnimatorResources.isNonZeroKind(number);
        }
    }
}
