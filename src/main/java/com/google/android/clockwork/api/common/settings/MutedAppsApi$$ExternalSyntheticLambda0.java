/*
 * Turns stored bytes back into a MutedApps message, serving as the from-bytes converter of the
 * muted-apps shared setting.
 */
package com.google.android.clockwork.api.common.settings;

import com.google.android.libraries.wear.protogen.SettingSpec$FromBytesConverter;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final /* synthetic */ class MutedAppsApi$$ExternalSyntheticLambda0 implements SettingSpec$FromBytesConverter {
    /**
     * Stateless, so one shared instance serves every call.
     */
    public static final /* synthetic */ MutedAppsApi$$ExternalSyntheticLambda0 INSTANCE = new MutedAppsApi$$ExternalSyntheticLambda0();

    private /* synthetic */ MutedAppsApi$$ExternalSyntheticLambda0() {
    }

    @Override // com.google.android.libraries.wear.protogen.SettingSpec$FromBytesConverter
    public final Object parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        // Malformed bytes surface as InvalidProtocolBufferException to the caller instead of a
        // result.
        return (MutedApps) GeneratedMessageLite.parseFrom(MutedApps.DEFAULT_INSTANCE, bytes);
    }
}
