package unnamed;

public final class DeeplinkRpcRequest extends kcd implements kdk {
    public static final DeeplinkRpcRequest defaultInstance;
    public static volatile kdq parser;
    public int kind;
    public int action = 0;

    // Generated-message operations, selected by method id.
    @Override
    public final Object bT(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new kdu(defaultInstance, "", new Object[]{"", "", EnumVerifiers.deeplinkRpcVerifier});
            case 3:
                return new DeeplinkRpcRequest();
            case 4:
                return new DeeplinkRpcBuilder();
            case 5:
                return defaultInstance;
            case 6:
                kdq kdqVar = parser;
                if (kdqVar == null) {
                    synchronized (DeeplinkRpcRequest.class) {
                        kdqVar = parser;
                        if (kdqVar == null) {
                            kdqVar = new kbz(defaultInstance);
                            parser = kdqVar;
                        }
                    }
                }
                return kdqVar;
            default:
                return null;
        }
    }

    static {
        DeeplinkRpcRequest deeplinkRpcRequest = new DeeplinkRpcRequest();
        defaultInstance = deeplinkRpcRequest;
        deeplinkRpcRequest.I &= Integer.MAX_VALUE;
        kcd.H.put(DeeplinkRpcRequest.class, deeplinkRpcRequest);
    }
}
