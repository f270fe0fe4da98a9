/*
 * Turns stored bytes back into a WearGoogleAccounts message, and serves as the from-bytes
 * converter of the Wear Google accounts data spec.
 */
package com.google.android.clockwork.api.common.account;

import com.google.android.clockwork.common.api.DataSpec$FromBytesConverter;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class WearGoogleAccountApi$$ExternalSyntheticLambda1 implements DataSpec$FromBytesConverter {
    public static final WearGoogleAccountApi$$ExternalSyntheticLambda1 INSTANCE = new WearGoogleAccountApi$$ExternalSyntheticLambda1();

    private WearGoogleAccountApi$$ExternalSyntheticLambda1() {
    }

    public final Object fromBytes(byte[] bArr) throws InvalidProtocolBufferException {
        // The default instance tells parseFrom which schema to use; parse failures propagate as
        // InvalidProtocolBufferException.
        return (WearGoogleAccounts) GeneratedMessageLite.parseFrom(WearGoogleAccounts.DEFAULT_INSTANCE, bArr);
    }
}
