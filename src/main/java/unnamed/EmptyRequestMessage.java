package unnamed;

public final class EmptyRequestMessage extends kcd implements kdk {
    public static final EmptyRequestMessage defaultInstance;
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
                return new EmptyRequestMessage();
            case 4:
                return new EmptyRequestMessageBuilder();
            case 5:
                return defaultInstance;
            case 6:
                kdq kdqVar = parser;
                if (kdqVar == null) {
                    synchronized (EmptyRequestMessage.class) {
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
        EmptyRequestMessage emptyRequestMessage = new EmptyRequestMessage();
        defaultInstance = emptyRequestMessage;
        emptyRequestMessage.I &= Integer.MAX_VALUE;
        kcd.H.put(EmptyRequestMessage.class, emptyRequestMessage);
    }

    private EmptyRequestMessage() {
        kdt emptyList = kdt.b;
    }
}
