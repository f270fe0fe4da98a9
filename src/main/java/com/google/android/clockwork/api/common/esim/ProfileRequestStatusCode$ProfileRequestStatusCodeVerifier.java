package com.google.android.clockwork.api.common.esim;

import com.google.protobuf.Internal;

/**
 * Checks the wire numbers of an eSIM request's status code. EsimManager writes 1 (done), 2
 * (failed), 4 (profile in use) and 7 (request not finished); the field defaults to 1.
 */
final class ProfileRequestStatusCode$ProfileRequestStatusCodeVerifier implements Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new ProfileRequestStatusCode$ProfileRequestStatusCodeVerifier();

    private ProfileRequestStatusCode$ProfileRequestStatusCodeVerifier() {
    }

    @Override
    public final boolean isInRange(int number) {
        return number >= 1 && number <= 7;
    }
}
