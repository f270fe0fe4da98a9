package unnamed;

public final class Status2 extends GeneratedMessage implements MessageOrBuilder {
    public static volatile MessageParser4 PARSER;
    public static final Status2 DEFAULT_INSTANCE = new Status2();
    public int c;
    public long d;
    public boolean e;
    public int f;
    public String g = "";

    static {
        DEFAULT_INSTANCE.memoizedState = DEFAULT_INSTANCE.memoizedState & 2147483647;
        GeneratedMessage.defaultInstances.put(Status2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new Status2();
            case 4:
                return new StatusBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser4 messageParser4 = PARSER;
                if (messageParser4 == null) {
                    synchronized (Status2.class) {
                        messageParser4 = PARSER;
                        if (messageParser4 == null) {
                            messageParser4 = new InstanceParser(DEFAULT_INSTANCE);
                            PARSER = messageParser4;
                        }
                    }
                }
                return messageParser4;
            default:
                return null;
        }
    }
}
