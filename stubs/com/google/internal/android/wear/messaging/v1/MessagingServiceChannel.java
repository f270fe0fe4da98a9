// Stand-in for the channel to the messaging service's server, whose address no file names and which
// these machines cannot reach: a gRPC channel with no server behind it, so every call ends as
// unavailable.
package com.google.internal.android.wear.messaging.v1;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;

public final class MessagingServiceChannel {
    private MessagingServiceChannel() {}

    public static ManagedChannel get() {
        return ManagedChannelBuilder.forAddress("MessagingService", 443).build();
    }
}
