package unnamed;

public final class ReminderLabel extends LiteMessage implements MessageLike {
    public int kind;
    public String title = "";
    public String subtitle = "";

    static {
        ReminderLabel r = new ReminderLabel();
        DEFAULT_INSTANCE = r;
        r.memoizedSerializedSize = r.memoizedSerializedSize & 0x7FFFFFFF;
        LiteMessage.defaultInstanceMap.put(ReminderLabel.class, r);
    }

    @Override
    public final Object dynamicMethod(int op, Object obj) {
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] info = new Object[]{
                        "", "", ""
                };
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", info);
            }
            case 3:
                return new ReminderLabel();
            case 4:
                return new ReminderLabelBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser4 p = parser;
                if (p == null) {
                    synchronized (ReminderLabel.class) {
                        p = parser;
                        if (p == null) {
                            p = new InstanceParser(DEFAULT_INSTANCE);
                            parser = p;
                        }
                    }
                }
                return p;
            }
            default:
                return null;
        }
    }

    private ReminderLabel() {
    }

    private static volatile MessageParser4 parser;
    public static final ReminderLabel DEFAULT_INSTANCE;
}
