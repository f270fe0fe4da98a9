package unnamed;

public final class ReminderList extends LiteMessage implements MessageLike {
    public EntryList2 reminders;

    static {
        ReminderList r = new ReminderList();
        DEFAULT_INSTANCE = r;
        r.memoizedSerializedSize = r.memoizedSerializedSize & 0x7FFFFFFF;
        LiteMessage.defaultInstanceMap.put(ReminderList.class, r);
    }

    private ReminderList() {
        reminders = EmptyEntryList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int op, Object obj) {
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] info = new Object[]{
                        "", ReminderEntry.class
                };
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", info);
            }
            case 3:
                return new ReminderList();
            case 4:
                return new ReminderListBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser4 p = parser;
                if (p == null) {
                    synchronized (ReminderList.class) {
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

    private static volatile MessageParser4 parser;
    public static final ReminderList DEFAULT_INSTANCE;
}
