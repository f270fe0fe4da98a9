package unnamed;

public final class PairHolder extends kcd implements kdk {

    public Payload2 left;
    public FlagMessage right;

    public static final PairHolder DEFAULT_INSTANCE;
    private static volatile kdq PARSER;

    private PairHolder() {
    }

    // Generated-message operations, chosen by index.
    @Override
    public final Object bT(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0: return (byte) 1;
            case 2: {
                Object[] fields = new Object[]{
                        "",
                        ""
                };
                return new kdu(DEFAULT_INSTANCE, "", fields);
            }
            case 3: return new PairHolder();
            case 4: return new PairHolderBuilder();
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                kdq parser = PARSER;
                if (parser == null) {
                    synchronized (PairHolder.class) {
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
        PairHolder defaultInstance = new PairHolder();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.I = defaultInstance.I & Integer.MAX_VALUE;
        H.put(PairHolder.class, defaultInstance);
    }
}
