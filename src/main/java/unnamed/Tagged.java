package unnamed;

public final class Tagged extends GeneratedMessage implements MessageOrBuilder {

    public static final Tagged DEFAULT_INSTANCE;
    public int kind;
    public Object value;
    private static volatile MessageParser4 PARSER;

    private Tagged() {
        this.kind = 0;
    }

    @Override
    public final Object dynamicMethod(int operation, Object argument) {
        switch(operation - 1) {
            case 0:
                return (byte)1;
            case 2:
                Object[] objects = new Object[]{"", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Tagged();
            case 4:
                return new TaggedBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser4 parser = PARSER;
                if(parser == null) {
                    synchronized(Tagged.class) {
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
        Tagged instance = new Tagged();
        DEFAULT_INSTANCE = instance;
        DEFAULT_INSTANCE.memoizedState = instance.memoizedState & Integer.MAX_VALUE;
        GeneratedMessage.defaultInstanceMap.put(Tagged.class, DEFAULT_INSTANCE);
    }
}
