package unnamed;

public final class EmptyMessage4 extends kcd implements kdk {
    public static final EmptyMessage4 DEFAULT_INSTANCE;
    private static volatile kdq PARSER;

    private EmptyMessage4() {}

    // Dispatches the generated-message operations by method index.
    @Override
    public final Object bT(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                EmptyMessage4 defaultInstance = DEFAULT_INSTANCE;
                return new kdu(defaultInstance, "", null);
            case 3:
                return new EmptyMessage4();
            case 4:
                return new EmptyMessageBuilder4();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                kdq parser = PARSER;
                if (parser == null) {
                    synchronized(EmptyMessage4.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = new kbz(DEFAULT_INSTANCE);
                            parser = PARSER;
                        }
                    }
                }

                return parser;
            default:
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new EmptyMessage4();
        EmptyMessage4 instance = EmptyMessage4.DEFAULT_INSTANCE;
        instance.I = instance.I & 2147483647;
        kcd.H.put(EmptyMessage4.class, EmptyMessage4.DEFAULT_INSTANCE);
    }
}
