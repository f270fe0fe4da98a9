// Stand-in for gRPC's ManagedChannel: a channel with a life cycle, closed with shutdown.
package io.grpc;

public abstract class ManagedChannel extends Channel {
    public abstract ManagedChannel shutdown();

    public abstract boolean isShutdown();
}
