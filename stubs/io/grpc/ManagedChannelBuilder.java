// Stand-in for gRPC's ManagedChannelBuilder. These machines have no network transport for gRPC
// (HTTP/2 with TLS), so the channels it builds end every call as unavailable, naming the server;
// after shutdown a call ends as shut down.
package io.grpc;

import java.io.IOException;

public final class ManagedChannelBuilder {
    private final String target;

    private ManagedChannelBuilder(String target) {
        this.target = target;
    }

    public static ManagedChannelBuilder forAddress(String name, int port) {
        return new ManagedChannelBuilder(name + ":" + port);
    }

    public ManagedChannel build() {
        return new UnavailableChannel(target);
    }

    /** A channel to the target with no transport under it. */
    static final class UnavailableChannel extends ManagedChannel {
        private final String authority;
        private volatile boolean shutdown;

        UnavailableChannel(String authority) {
            this.authority = authority;
        }

        @Override
        public <ReqT, RespT> ClientCall<ReqT, RespT> newCall(
                final MethodDescriptor methodDescriptor, CallOptions callOptions) {
            final String failure = shutdown
                    ? "UNAVAILABLE: channel to " + authority + " is shut down"
                    : "UNAVAILABLE: no network transport to " + authority + " for "
                            + methodDescriptor.getFullMethodName();
            return new ClientCall<ReqT, RespT>() {
                private Listener<RespT> listener;

                @Override
                public void start(Listener<RespT> responseListener) {
                    listener = responseListener;
                }

                @Override
                public void sendMessage(ReqT message) {}

                @Override
                public void halfClose() {
                    listener.onClose(new IOException(failure));
                }

                @Override
                public void cancel(String message, Throwable cause) {
                    listener.onClose(new IOException("CANCELLED: " + message, cause));
                }
            };
        }

        @Override
        public String authority() {
            return authority;
        }

        @Override
        public ManagedChannel shutdown() {
            shutdown = true;
            return this;
        }

        @Override
        public boolean isShutdown() {
            return shutdown;
        }
    }
}
