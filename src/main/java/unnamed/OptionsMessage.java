package unnamed;

public final class OptionsMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private OptionsMessage() {
    }

    @Override
    public final Object bT(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objectArray = {"", ResultMessage.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objectArray);
            case 3:
                return new OptionsMessage();
            case 4:
                return new OptionsMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser4 parser = PARSER;
                if (parser == null) {
                    synchronized (OptionsMessage.class) {
                        parser = PARSER;
                        if(parser == null) {
                            PARSER = parser = new InstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }

    static {
        final OptionsMessage entity = new OptionsMessage();
        DEFAULT_INSTANCE = entity;
        entity.I = entity.I & Integer.MAX_VALUE;
        GeneratedMessageLite.H.put(OptionsMessage.class, entity);
    }
    
    private static volatile MessageParser4 PARSER;
    public static final OptionsMessage DEFAULT_INSTANCE;
    
    public EntryList2 entries = EmptyEntryList.EMPTY;
}
