package com.google.android.clockwork.api.common.esim;

import com.google.protobuf.Internal;

/**
 * Verifier of the status codes in the profile request replies. The tree holds no list of the codes
 * (the watch writes 1, 2, 4 and 7), so every code is kept in its field as sent.
 */
final class ProfileRequestStatusCode$ProfileRequestStatusCodeVerifier implements Internal.EnumVerifier {
    public static final Internal.EnumVerifier INSTANCE = new ProfileRequestStatusCode$ProfileRequestStatusCodeVerifier();

    private ProfileRequestStatusCode$ProfileRequestStatusCodeVerifier() {
    }

    @Override
    public final boolean isInRange(int number) {
        return true;
    }
}
