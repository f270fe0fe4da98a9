// Stand-in for the vendor enum social.clients.proto Application: the calling application of a
// client log record. Its list of applications is not known here, so the verifier lets every number
// through and the field keeps what it was given.
package com.google.social.clients.proto;

import com.google.protobuf.Internal;

public final class Application {
    private static final Internal.EnumVerifier VERIFIER = new Internal.EnumVerifier() {
        @Override
        public boolean isInRange(int number) {
            return true;
        }
    };

    private Application() {
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return VERIFIER;
    }
}
