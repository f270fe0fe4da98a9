package unnamed;

public final class Result4 extends GeneratedMessage implements MessageOrBuilder {
    private static volatile Parser PARSER;
    public static final Result4 DEFAULT_INSTANCE = new Result4();
    public Session session;

    static {
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessage.defaultInstanceMap.put(Result4.class, DEFAULT_INSTANCE);
    }

    private Result4() {
        EmptyList emptyList = EmptyList.EMPTY;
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
                return new Result4();
            case 4:
                return new ResultBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Result4.class) {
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
