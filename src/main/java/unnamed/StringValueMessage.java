package unnamed;

public final class StringValueMessage extends GeneratedMessage implements MessageOrBuilder {
    private static volatile MessageParser4 PARSER;
    public static final StringValueMessage DEFAULT_INSTANCE = new StringValueMessage();
    public String value_ = "";

    static {
        DEFAULT_INSTANCE.memoizedHashCode = DEFAULT_INSTANCE.memoizedHashCode & 2147483647;
        defaultInstances.put(StringValueMessage.class, DEFAULT_INSTANCE);
    }

    private StringValueMessage() {
    }

    @Override
    public final Object dispatchMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new StringValueMessage();
            case 4:
                return new StringValueBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser4 messageParser4 = PARSER;
                if (messageParser4 == null) {
                    synchronized (StringValueMessage.class) {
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
