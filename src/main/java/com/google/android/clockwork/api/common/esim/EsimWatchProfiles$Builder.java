/*
 * Builds EsimWatchProfiles messages through the protobuf-lite base builder, starting from the
 * shared DEFAULT_INSTANCE, and the message's dynamicMethod returns one for its builder case.
 */
package com.google.android.clockwork.api.common.esim;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EsimWatchProfiles$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EsimWatchProfiles$Builder() {
        super(EsimWatchProfiles.DEFAULT_INSTANCE);
    }
}
