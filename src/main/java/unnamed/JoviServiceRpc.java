package unnamed;

import io.grpc.MethodDescriptor;

/**
 * The news service's RPC methods. Its GetNews descriptor is built on first use by the caller,
 * under this class's lock, and kept here.
 */
public final class JoviServiceRpc {
    public static volatile MethodDescriptor getNewsMethod;

    private JoviServiceRpc() {}
}
