/*
 * Builds ProfileActivationStates messages through the protobuf-lite base builder, starting from
 * the message's shared DEFAULT_INSTANCE, and the message's dynamicMethod hands one out when asked
 * for a builder.
 */
package com.google.android.clockwork.api.common.esim;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProfileActivationStates$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProfileActivationStates$Builder() {
        super(ProfileActivationStates.DEFAULT_INSTANCE);
    }
}
