package unnamed;

public final class PagingMessage extends GeneratedMessage implements MessageOrBuilder {
    private static volatile MessageParser4 PARSER;
    public static final PagingMessage DEFAULT_INSTANCE = new PagingMessage();
    public int page_;
    public int pageSize_;
    public ByteArrays tags_ = ByteArrays.EMPTY;
    public int total_;

    static {
        DEFAULT_INSTANCE.memoizedHashCode = DEFAULT_INSTANCE.memoizedHashCode & Integer.MAX_VALUE;
        defaultInstances.put(PagingMessage.class, DEFAULT_INSTANCE);
    }

    private PagingMessage() {
    }

    @Override
    public final Object dispatchMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new PagingMessage();
            case 4:
                return new PagingMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser4 messageParser4 = PARSER;
                if (messageParser4 == null) {
                    synchronized (PagingMessage.class) {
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
