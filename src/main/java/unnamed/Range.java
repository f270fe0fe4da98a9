package unnamed;

public final class Range extends GeneratedMessage implements MessageOrBuilder {

    public static final Range DEFAULT_INSTANCE;
    public TypedRecord low;
    public TypedRecord high;
    public Frame extra;
    private static volatile MessageParser4 PARSER;

    private Range() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object argument) {
        switch(operation - 1) {
            case 0:
                return (byte)1;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Range();
            case 4:
                return new RangeBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser4 parser = PARSER;
                if(parser == null) {
                    synchronized(Range.class) {
                        parser = PARSER;
                        if(parser == null) {
                            parser = new InstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                return null;
        }
    }

    static {
        Range instance = new Range();
        DEFAULT_INSTANCE = instance;
        DEFAULT_INSTANCE.memoizedState = instance.memoizedState & Integer.MAX_VALUE;
        GeneratedMessage.defaultInstanceMap.put(Range.class, DEFAULT_INSTANCE);
    }
}
