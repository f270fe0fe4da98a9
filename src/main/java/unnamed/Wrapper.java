package unnamed;

public final class Wrapper extends GeneratedMessage implements MessageOrBuilder {

    public static final Wrapper DEFAULT_INSTANCE;
    public ChoiceValue item;
    private static volatile MessageParser4 PARSER;

    private Wrapper() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object argument) {
        switch(operation - 1) {
            case 0:
                return (byte)1;
            case 2:
                Object[] objects = new Object[]{""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Wrapper();
            case 4:
                return new WrapperBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser4 parser = PARSER;
                if(parser == null) {
                    synchronized(Wrapper.class) {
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
        Wrapper instance = new Wrapper();
        DEFAULT_INSTANCE = instance;
        DEFAULT_INSTANCE.memoizedState = instance.memoizedState & Integer.MAX_VALUE;
        GeneratedMessage.defaultInstanceMap.put(Wrapper.class, DEFAULT_INSTANCE);
    }
}
