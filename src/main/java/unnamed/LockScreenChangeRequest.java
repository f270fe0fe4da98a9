package unnamed;

public final class LockScreenChangeRequest extends kcd implements kdk {
    public static final LockScreenChangeRequest DEFAULT_INSTANCE;
    private static volatile kdq PARSER;

    static {
        DEFAULT_INSTANCE = new LockScreenChangeRequest();
        DEFAULT_INSTANCE.I = DEFAULT_INSTANCE.I & Integer.MAX_VALUE;
        kcd.H.put(LockScreenChangeRequest.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new kdu(DEFAULT_INSTANCE, "", null);
            case 3:
                return new LockScreenChangeRequest();
            case 4:
                return new EmptyMessageFiveBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                kdq parser = PARSER;
                if (parser == null) {
                    synchronized (LockScreenChangeRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new kbz(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }

    private LockScreenChangeRequest() {
    }
}
