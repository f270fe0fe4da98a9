package unnamed;

public final class Tag extends GeneratedMessage implements MessageOrBuilder {
    private static volatile Parser PARSER;
    public static final Tag DEFAULT_INSTANCE = new Tag();
    public SpecList unknownFields = EmptyList.EMPTY;

    static {
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessage.defaultInstanceMap.put(Tag.class, DEFAULT_INSTANCE);
    }

    private Tag() {
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{
                        ""});
            case 3:
                return new Tag();
            case 4:
                return new EnvelopeBuilder2();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Tag.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
