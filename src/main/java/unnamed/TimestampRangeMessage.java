package unnamed;

public final class TimestampRangeMessage extends GeneratedMessage implements MessageOrBuilder {
    private static volatile MessageParser4 PARSER;
    public static final TimestampRangeMessage DEFAULT_INSTANCE = new TimestampRangeMessage();
    public long start_;
    public long stop_;

    static {
        DEFAULT_INSTANCE.memoizedHashCode = DEFAULT_INSTANCE.memoizedHashCode & Integer.MAX_VALUE;
        defaultInstances.put(TimestampRangeMessage.class, DEFAULT_INSTANCE);
    }

    private TimestampRangeMessage() {
    }

    @Override
    public final Object dispatchMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new TimestampRangeMessage();
            case 4:
                return new TimestampRangeMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser4 messageParser4 = PARSER;
                if (messageParser4 == null) {
                    synchronized (TimestampRangeMessage.class) {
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
