package unnamed;

public final class ReminderTime extends LiteMessage implements MessageLike {
    private int flags;
    public int hour;
    public int minute;
    public int second;

    static {
        ReminderTime instance = new ReminderTime();
        DEFAULT_INSTANCE = instance;
        instance.memoizedSerializedSize = instance.memoizedSerializedSize & 0x7FFFFFFF;
        LiteMessage.defaultInstanceMap.put(ReminderTime.class, instance);
    }

    @Override
    public final Object dynamicMethod(int op, Object obj) {
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] info = new Object[]{"", "", "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", info);
            }
            case 3:
                return new ReminderTime();
            case 4:
                return new ReminderTimeBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser4 p = parser;
                if (p == null) {
                    synchronized (ReminderTime.class) {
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

    private ReminderTime() {
    }

    private static volatile MessageParser4 parser;
    public static final ReminderTime DEFAULT_INSTANCE;
}
