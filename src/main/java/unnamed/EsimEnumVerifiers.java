package unnamed;

import com.google.protobuf.Internal;

/**
 * Enum verifiers that the eSIM message schemas name next to their enum fields. RESULT_CODE checks
 * the result code of the profile delete, download and metadata responses (EsimResultReceiver
 * writes 1 done, 2 failed, 3 needs resolution; the request status codes run 1 to 7).
 * ACTIVATION_STATE checks the error code of a ProfileActivationState, whose kinds run 0 to 5
 * (EsimManager maps them to states 1 to 6 and drops any other number).
 */
public final class EsimEnumVerifiers implements Internal.EnumVerifier {
    public static final Internal.EnumVerifier RESULT_CODE = new EsimEnumVerifiers(true);
    public static final Internal.EnumVerifier ACTIVATION_STATE = new EsimEnumVerifiers(false);

    private final boolean resultCode;

    private EsimEnumVerifiers(boolean resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public boolean isInRange(int number) {
        if (resultCode) {
            return number >= 1 && number <= 7;
        }
        return number >= 0 && number <= 5;
    }
}
