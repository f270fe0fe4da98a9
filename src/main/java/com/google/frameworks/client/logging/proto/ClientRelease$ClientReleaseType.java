/*
 * Gives each of the four release types a fixed wire number and maps numbers back to constants. The
 * verifier uses that reverse lookup to check incoming numbers.
 */
package com.google.frameworks.client.logging.proto;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

public enum ClientRelease$ClientReleaseType implements Internal.EnumLite {
    RELEASE_TYPE_UNSPECIFIED(0),
    DEV(1),
    DOGFOOD(2),
    RELEASE(3);

    @Override
    public final int getNumber() {
        return this.value;
    }

    /**
     * This is the reverse of getNumber. An unknown number such as -1 or 7 gives null, not an
     * exception.
     */
    public static ClientRelease$ClientReleaseType forNumber(int value) {
        switch (value) {
            case 0:
                return RELEASE_TYPE_UNSPECIFIED;
            case 1:
                return DEV;
            case 2:
                return DOGFOOD;
            case 3:
                return RELEASE;
            default:
                return null;
        }
    }

    /**
     * Returns the shared verifier that ClientRelease passes into its message info.
     */
    public static Internal.EnumVerifier internalGetVerifier() {
        return ClientRelease$ClientReleaseType$ClientReleaseTypeVerifier.INSTANCE;
    }

    private ClientRelease$ClientReleaseType(int value) {
        this.value = value;
    }
    private final int value;
    private static final Internal.EnumLiteMap internalValueMap = new ClientRelease$ClientReleaseType$1();
}
