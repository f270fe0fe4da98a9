package unnamed;

public final class ReminderSource extends LiteMessage implements MessageLike {
    public int kind;
    public String accountName = "";
    public int accountType = 1;
    public String accountId = "";

    static {
        ReminderSource r = new ReminderSource();
        DEFAULT_INSTANCE = r;
        r.memoizedSerializedSize = r.memoizedSerializedSize & 0x7FFFFFFF;
        LiteMessage.defaultInstanceMap.put(ReminderSource.class, r);
    }

    @Override
    public final Object dynamicMethod(int op, Object obj) {
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] info = new Object[]{
                        "", "", "", EnumVerifiers.ACCOUNT_TYPE, ""
                };
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", info);
            }
            case 3:
                return new ReminderSource();
            case 4:
                return new ReminderSourceBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser4 p = parser;
                if (p == null) {
                    synchronized (ReminderSource.class) {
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

    private ReminderSource() {
    }

    private static volatile MessageParser4 parser;
    public static final ReminderSource DEFAULT_INSTANCE;
}
