package unnamed;

public final class ObjectValue extends kcd implements kdk {
    public ItemListMessage value;

    public static final ObjectValue DEFAULT_INSTANCE;

    private static volatile kdq PARSER;

    static {
        ObjectValue instance = new ObjectValue();
        DEFAULT_INSTANCE = instance;
        instance.I = instance.I & Integer.MAX_VALUE;
        kcd.H.put(ObjectValue.class, instance);
    }

    private ObjectValue() {
    }

    // Returns the object for the requested operation code.
    @Override
    public final Object bT(int i, Object object) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objArr = {""};
                ObjectValue defaultInstance = DEFAULT_INSTANCE;
                return new kdu(defaultInstance, "", objArr);
            }
            case 3:
                return new ObjectValue();
            case 4:
                return new ObjectValueBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                kdq parser = PARSER;
                if (parser == null) {
                    synchronized (ObjectValue.class) {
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
