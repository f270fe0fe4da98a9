// Stand-in for the device-policy app's log enum CommonEnums.InstallErrorReason (why an app install failed). Its value
// names are not known here; the numbers 0 to 9 are the valid ones, as the nano copy of the log
// message also accepts them.
package wireless.android.work.clouddpc.performance.schema;

import com.google.protobuf.Internal;

public final class CommonEnums$InstallErrorReason {
    private static final Internal.EnumVerifier VERIFIER = new Internal.EnumVerifier() {
        @Override
        public boolean isInRange(int number) {
            return number >= 0 && number <= 9;
        }
    };

    private CommonEnums$InstallErrorReason() {
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return VERIFIER;
    }
}
