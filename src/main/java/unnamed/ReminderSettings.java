package unnamed;

public final class ReminderSettings extends LiteMessage implements MessageLike {
    public int repeatMode = 1;
    public boolean allDay;
    public int status;
    public int snoozeMode = 1;
    public long timestampMillis;
    public int priority;
    public boolean completed;
    public int version;
    public int type;
    public ReminderTime time;

    static {
        ReminderSettings r = new ReminderSettings();
        DEFAULT_INSTANCE = r;
        r.memoizedSerializedSize = r.memoizedSerializedSize & 0x7FFFFFFF;
        LiteMessage.defaultInstanceMap.put(ReminderSettings.class, r);
    }

    @Override
    public final Object dynamicMethod(int op, Object obj) {
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] info = new Object[]{
                        "", "", "", "",
                        "", "", "",
                        EnumVerifiers.REPEAT_MODE, "",
                        EnumVerifiers.SNOOZE_MODE, "", ""
                };
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", info);
            }
            case 3:
                return new ReminderSettings();
            case 4:
                return new ReminderSettingsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser4 p = parser;
                if (p == null) {
                    synchronized (ReminderSettings.class) {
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

    private ReminderSettings() {
    }

    private static volatile MessageParser4 parser;
    public static final ReminderSettings DEFAULT_INSTANCE;
}
