/*
 * Tells protobuf whether an integer is a known release type. It does this through a single shared
 * verifier instance.
 */
package com.google.frameworks.client.logging.proto;

import com.google.protobuf.Internal;

final class ClientRelease$ClientReleaseType$ClientReleaseTypeVerifier implements Internal.EnumVerifier {
    public static final Internal.EnumVerifier INSTANCE;

    private ClientRelease$ClientReleaseType$ClientReleaseTypeVerifier() {}

    @Override
    public final boolean isInRange(int number) {
        // Valid numbers are 0 to 3; for example, 4 makes forNumber return null, so this returns
        // false.
        return ClientRelease$ClientReleaseType.forNumber(number) != null;
    }

    static {
        INSTANCE = new ClientRelease$ClientReleaseType$ClientReleaseTypeVerifier();
    }
}
