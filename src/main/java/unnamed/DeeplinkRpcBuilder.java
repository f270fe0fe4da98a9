package unnamed;

public final class DeeplinkRpcBuilder extends kby implements kdk {
    public DeeplinkRpcBuilder() {
        super(DeeplinkRpcRequest.defaultInstance);
    }
}
