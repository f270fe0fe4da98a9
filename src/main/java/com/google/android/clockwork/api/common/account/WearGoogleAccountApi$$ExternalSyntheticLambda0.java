/*
 * Turns stored bytes back into a GriffinAccountsParentalAuthStatuses message, and serves as the
 * from-bytes converter of the parental auth statuses data spec.
 */
package com.google.android.clockwork.api.common.account;

import com.google.android.clockwork.common.api.DataSpec$FromBytesConverter;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class WearGoogleAccountApi$$ExternalSyntheticLambda0 implements DataSpec$FromBytesConverter {
    public static final WearGoogleAccountApi$$ExternalSyntheticLambda0 INSTANCE = new WearGoogleAccountApi$$ExternalSyntheticLambda0();

    private WearGoogleAccountApi$$ExternalSyntheticLambda0() {
    }

    public final Object fromBytes(byte[] bArr) throws InvalidProtocolBufferException {
        // Bytes that fail to parse propagate as InvalidProtocolBufferException to the caller;
        // nothing is caught here.
        return (GriffinAccountsParentalAuthStatuses) GeneratedMessageLite.parseFrom(GriffinAccountsParentalAuthStatuses.DEFAULT_INSTANCE, bArr);
    }
}
