// Stand-in for the device-policy app's log enum CommonEnums.TaskFailureReason (why a task failed). Its value
// names are not known here; the numbers 0 to 7 are the valid ones, as the nano copy of the log
// message also accepts them.
package wireless.android.work.clouddpc.performance.schema;

import com.google.protobuf.Internal;

public final class CommonEnums$TaskFailureReason {
    private static final Internal.EnumVerifier VERIFIER = new Internal.EnumVerifier() {
        @Override
        public boolean isInRange(int number) {
            return number >= 0 && number <= 7;
        }
    };

    private CommonEnums$TaskFailureReason() {
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return VERIFIER;
    }
}
