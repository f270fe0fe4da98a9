package unnamed;

public final class BlankMessage extends kcd implements kdk {
    public static final BlankMessage DEFAULT_INSTANCE;
    private static volatile kdq PARSER;

    private BlankMessage() {}

    // Dispatches the generated-message operations by method index.
    @Override
    public final Object bT(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                BlankMessage defaultInstance = DEFAULT_INSTANCE;
                return new kdu(defaultInstance, "", null);
            case 3:
                return new BlankMessage();
            case 4:
                return new BlankMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                kdq parser = PARSER;
                if (parser == null) {
                    synchronized(BlankMessage.class) {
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
        DEFAULT_INSTANCE = new BlankMessage();
        BlankMessage instance = BlankMessage.DEFAULT_INSTANCE;
        instance.I = instance.I & 2147483647;
        kcd.H.put(BlankMessage.class, BlankMessage.DEFAULT_INSTANCE);
    }
}
