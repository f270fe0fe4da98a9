// Stand-in for gRPC's Channel: makes calls of remote methods to one server.
package io.grpc;

public abstract class Channel {
    public abstract <ReqT, RespT> ClientCall<ReqT, RespT> newCall(
            MethodDescriptor methodDescriptor, CallOptions callOptions);

    /** The server's host:port. */
    public abstract String authority();
}
