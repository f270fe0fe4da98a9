/*
 * Tells the protobuf runtime which wire numbers of the phone deep-link destination are known, by
 * deferring to PhoneDeepLinkDestination.forNumber.
 */
package com.google.android.clockwork.api.common.deeplink;

import com.google.protobuf.Internal;

final class PhoneDeepLinkDestination$PhoneDeepLinkDestinationVerifier implements Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new PhoneDeepLinkDestination$PhoneDeepLinkDestinationVerifier();

    private PhoneDeepLinkDestination$PhoneDeepLinkDestinationVerifier() {
    }

    @Override
    public final boolean isInRange(int i) {
        // forNumber gives 0 only for unknown numbers, so 0 and 1 pass and 2 fails.
        return PhoneDeepLinkDestination.forNumber(i) != 0;
    }
}
