package unnamed;

public final class PairMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
	
	@Override
	public final Object bT(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objectArray = {"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objectArray);
            case 3:
                return new PairMessage();
            case 4:
                return new ConfigMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser4 parser = PARSER;
                if (parser == null) {
                    synchronized (PairMessage.class) {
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
        final PairMessage instance = new PairMessage();
        DEFAULT_INSTANCE = instance;
        instance.I = instance.I & Integer.MAX_VALUE;
        GeneratedMessageLite.H.put(PairMessage.class, instance);
    }
    
    public int code;
    public static final PairMessage DEFAULT_INSTANCE;
    public static volatile MessageParser4 PARSER;
    public String value = "";
    public String key = "";
}
