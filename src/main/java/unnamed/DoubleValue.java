package unnamed;

public final class DoubleValue extends kcd implements kdk {
    public double value;

    public static final DoubleValue DEFAULT_INSTANCE;

    private static volatile kdq PARSER;

    static {
        DoubleValue instance = new DoubleValue();
        DEFAULT_INSTANCE = instance;
        instance.I = instance.I & Integer.MAX_VALUE;
        kcd.H.put(DoubleValue.class, instance);
    }

    private DoubleValue() {
    }

    // Returns the object for the requested operation code.
    @Override
    public final Object bT(int i, Object object) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objArr = {""};
                DoubleValue defaultInstance = DEFAULT_INSTANCE;
                return new kdu(defaultInstance, "", objArr);
            }
            case 3:
                return new DoubleValue();
            case 4:
                return new DoubleValueBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                kdq parser = PARSER;
                if (parser == null) {
                    synchronized (DoubleValue.class) {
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
