package unnamed;

public final class LongValue extends kcd implements kdk {
    public long value;

    public static final LongValue DEFAULT_INSTANCE;

    private static volatile kdq PARSER;

    static {
        LongValue instance = new LongValue();
        DEFAULT_INSTANCE = instance;
        instance.I = instance.I & Integer.MAX_VALUE;
        kcd.H.put(LongValue.class, instance);
    }

    private LongValue() {
    }

    // Returns the object for the requested operation code.
    @Override
    public final Object bT(int i, Object object) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objArr = {""};
                LongValue defaultInstance = DEFAULT_INSTANCE;
                return new kdu(defaultInstance, "", objArr);
            }
            case 3:
                return new LongValue();
            case 4:
                return new LongValueBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                kdq parser = PARSER;
                if (parser == null) {
                    synchronized (LongValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            kdq created = new kbz(DEFAULT_INSTANCE);
                            PARSER = created;
                            parser = created;
                        }
                    }
                }
                return parser;
            }
            case 1:
            case 7:
                return null;
        }
        return null;
    }
}
