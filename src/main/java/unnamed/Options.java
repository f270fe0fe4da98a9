package unnamed;

public final class Options extends GeneratedMessage implements MessageOrBuilder {

    public static final Options DEFAULT_INSTANCE;
    public SizeValue sorter;
    public EntryValue startItem;
    public EntryValue endItem;
    public Frame extra;
    public EntryList2 data;
    private static volatile MessageParser4 PARSER;

    private Options() {
        this.data = EmptyEntryList.INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int operation, Object argument) {
        switch(operation - 1) {
            case 0:
                return (byte)1;
            case 2:
                Object[] objects = new Object[]{"", Payload2.class, "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Options();
            case 4:
                return new OptionsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser4 parser = PARSER;
                if(parser == null) {
                    synchronized(Options.class) {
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
        Options instance = new Options();
        DEFAULT_INSTANCE = instance;
        DEFAULT_INSTANCE.memoizedState = instance.memoizedState & Integer.MAX_VALUE;
        GeneratedMessage.defaultInstanceMap.put(Options.class, DEFAULT_INSTANCE);
    }
}
