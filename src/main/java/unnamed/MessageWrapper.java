package unnamed;

public final class MessageWrapper extends kcd implements kdk {

    public ValueMessage payload;

    public static final MessageWrapper DEFAULT_INSTANCE;
    private static volatile kdq PARSER;

    private MessageWrapper() {
    }

    // Generated-message operations, chosen by index.
    @Override
    public final Object bT(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0: return (byte) 1;
            case 2: {
                Object[] fields = new Object[]{
                        ""
                };
                return new kdu(DEFAULT_INSTANCE, "", fields);
            }
            case 3: return new MessageWrapper();
            case 4: return new MessageWrapperBuilder();
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                kdq parser = PARSER;
                if (parser == null) {
                    synchronized (MessageWrapper.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new kbz(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: return null;
        }
    }

    static {
        MessageWrapper defaultInstance = new MessageWrapper();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.I = defaultInstance.I & Integer.MAX_VALUE;
        H.put(MessageWrapper.class, defaultInstance);
    }
}
