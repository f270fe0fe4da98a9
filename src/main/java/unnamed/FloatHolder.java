package unnamed;

public final class FloatHolder extends kcd implements kdk {

    public float scale;

    public static final FloatHolder DEFAULT_INSTANCE;
    private static volatile kdq PARSER;

    private FloatHolder() {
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
            case 3: return new FloatHolder();
            case 4: return new FloatHolderBuilder();
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                kdq parser = PARSER;
                if (parser == null) {
                    synchronized (FloatHolder.class) {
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
        FloatHolder defaultInstance = new FloatHolder();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.I = defaultInstance.I & Integer.MAX_VALUE;
        H.put(FloatHolder.class, defaultInstance);
    }
}
