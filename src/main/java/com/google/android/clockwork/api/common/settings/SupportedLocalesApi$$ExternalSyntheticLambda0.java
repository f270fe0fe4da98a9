/*
 * Turns stored bytes back into a SupportedLocalesPayload, serving as the from-bytes converter of
 * the supported-locales shared setting.
 */
package com.google.android.clockwork.api.common.settings;

import com.google.android.libraries.wear.protogen.SettingSpec$FromBytesConverter;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final /* synthetic */ class SupportedLocalesApi$$ExternalSyntheticLambda0 implements SettingSpec$FromBytesConverter {
    /**
     * Stateless, so one shared instance serves every call.
     */
    public static final /* synthetic */ SupportedLocalesApi$$ExternalSyntheticLambda0 INSTANCE = new SupportedLocalesApi$$ExternalSyntheticLambda0();

    private /* synthetic */ SupportedLocalesApi$$ExternalSyntheticLambda0() {
    }

    @Override // com.google.android.libraries.wear.protogen.SettingSpec$FromBytesConverter
    public final Object parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        // Malformed bytes surface as InvalidProtocolBufferException to the caller.
        return (SupportedLocalesPayload) GeneratedMessageLite.parseFrom(SupportedLocalesPayload.DEFAULT_INSTANCE, bytes);
    }
}
