package unnamed;

public final class EmptyResponseMessage extends kcd implements kdk {
    public static final EmptyResponseMessage defaultInstance;
    private static volatile kdq parser;

    // Generated-message operations, selected by method id.
    @Override
    public final Object bT(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new kdu(defaultInstance, "", null);
            case 3:
                return new EmptyResponseMessage();
            case 4:
                return new EmptyResponseMessageBuilder();
            case 5:
                return defaultInstance;
            case 6:
                kdq kdqVar = parser;
                if (kdqVar == null) {
                    synchronized (EmptyResponseMessage.class) {
                        kdqVar = parser;
                        if (kdqVar == null) {
                            kdqVar = new kbz(defaultInstance);
                            parser = kdqVar;
                        }
                    }
                }
                return kdqVar;
        }
    }

    static {
        EmptyResponseMessage emptyResponseMessage = new EmptyResponseMessage();
        defaultInstance = emptyResponseMessage;
        emptyResponseMessage.I &= Integer.MAX_VALUE;
        kcd.H.put(EmptyResponseMessage.class, emptyResponseMessage);
    }

    private EmptyResponseMessage() {
    }
}
