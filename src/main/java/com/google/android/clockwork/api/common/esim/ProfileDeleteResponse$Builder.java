/*
 * Builds ProfileDeleteResponse messages through the protobuf-lite base builder, starting from the
 * shared DEFAULT_INSTANCE, and dynamicMethod returns one for its builder case.
 */
package com.google.android.clockwork.api.common.esim;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProfileDeleteResponse$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProfileDeleteResponse$Builder() {
        super(ProfileDeleteResponse.DEFAULT_INSTANCE);
    }
}
