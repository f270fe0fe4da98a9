package unnamed;

public final class ScalarValue extends kcd implements kdk {
    public int valueCase = 0;
    public Object value;

    public static final ScalarValue DEFAULT_INSTANCE;

    private static volatile kdq PARSER;

    static {
        ScalarValue instance = new ScalarValue();
        DEFAULT_INSTANCE = instance;
        instance.I = instance.I & Integer.MAX_VALUE;
        kcd.H.put(ScalarValue.class, instance);
    }

    private ScalarValue() {
    }

    // Returns the object for the requested operation code.
    @Override
    public final Object bT(int i, Object object) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objArr = {"", "", StringValue.class, IntValue.class, LongValue.class, DoubleValue.class, BoolValue.class};
                ScalarValue defaultInstance = DEFAULT_INSTANCE;
                return new kdu(defaultInstance, "", objArr);
            }
            case 3:
                return new ScalarValue();
            case 4:
                return new ScalarValueBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                kdq parser = PARSER;
                if (parser == null) {
                    synchronized (ScalarValue.class) {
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
