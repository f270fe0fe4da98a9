// Stand-in for gRPC's ClientCall: one call of a remote method. The caller starts it with a
// listener, sends its message(s), half-closes, and the listener gets the response(s) and the close.
package io.grpc;

public abstract class ClientCall<ReqT, RespT> {
    /** Receives a call's responses and its end; cause is null when the call succeeded. */
    public abstract static class Listener<T> {
        public void onMessage(T message) {}

        public void onClose(Throwable cause) {}
    }

    public abstract void start(Listener<RespT> responseListener);

    public abstract void sendMessage(ReqT message);

    public abstract void halfClose();

    public abstract void cancel(String message, Throwable cause);
}
