// Stand-in for gRPC's ClientCalls: runs a unary call (one request, one response) as a future.
package io.grpc.stub;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import io.grpc.ClientCall;

public final class ClientCalls {
    private ClientCalls() {}

    /** The future holds the one response, or fails with the call's failure. */
    public static <ReqT, RespT> ListenableFuture<RespT> futureUnaryCall(
            ClientCall<ReqT, RespT> call, ReqT request) {
        final SettableFuture<RespT> response = SettableFuture.create();
        call.start(new ClientCall.Listener<RespT>() {
            private RespT message;

            @Override
            public void onMessage(RespT message) {
                this.message = message;
            }

            @Override
            public void onClose(Throwable cause) {
                if (cause != null) {
                    response.setException(cause);
                } else if (message == null) {
                    response.setException(
                            new IllegalStateException("INTERNAL: no response for a unary call"));
                } else {
                    response.set(message);
                }
            }
        });
        call.sendMessage(request);
        call.halfClose();
        return response;
    }
}
