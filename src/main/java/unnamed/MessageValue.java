package unnamed;

public final class MessageValue extends kcd implements kdk {
    public NestedMessage value;

    public static final MessageValue DEFAULT_INSTANCE;

    private static volatile kdq PARSER;

    static {
        MessageValue instance = new MessageValue();
        DEFAULT_INSTANCE = instance;
        instance.I = instance.I & Integer.MAX_VALUE;
        kcd.H.put(MessageValue.class, instance);
    }

    private MessageValue() {
    }

    // Returns the object for the requested operation code.
    @Override
    public final Object bT(int i, Object object) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objArr = {""};
                MessageValue defaultInstance = DEFAULT_INSTANCE;
                return new kdu(defaultInstance, "", objArr);
            }
            case 3:
                return new MessageValue();
            case 4:
                return new MessageValueBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                kdq parser = PARSER;
                if (parser == null) {
                    synchronized (MessageValue.class) {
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
