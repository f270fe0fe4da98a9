package unnamed;

public final class EmptyMessage extends GeneratedMessage implements MessageOrBuilder {
    public static final EmptyMessage DEFAULT_INSTANCE = new EmptyMessage();
    private static volatile MessageParser4 PARSER;

    static {
        DEFAULT_INSTANCE.memoizedSize &= Integer.MAX_VALUE;
        defaultInstanceMap.put(EmptyMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int op, Object arg) {
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                EmptyMessage emptyMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(emptyMessage, "\u0000\u0000", null);
            case 3:
                return new EmptyMessage();
            case 4:
                return new SettingsMessageBuilder2();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser4 parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new InstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }

    private EmptyMessage() {
    }
}
