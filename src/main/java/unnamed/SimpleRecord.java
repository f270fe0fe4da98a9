package unnamed;

public final class SimpleRecord extends kcd implements kdk {
    public static final SimpleRecord DEFAULT_INSTANCE;
    public static volatile kdq PARSER;
    public int count;
    public String label = "";

    // Dispatches the generated-message operations by method index.
    @Override
    public final Object bT(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", ""};
                SimpleRecord defaultInstance = DEFAULT_INSTANCE;
                return new kdu(defaultInstance, "", objects);
            case 3:
                return new SimpleRecord();
            case 4:
                return new EntryAnimationBuilder2();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                kdq parser = PARSER;
                if (parser == null) {
                    synchronized(SimpleRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = new kbz(DEFAULT_INSTANCE);
                            parser = PARSER;
                        }
                    }
                }

                return parser;
            default:
                return null;
        }
    }

    static {
        SimpleRecord simpleRecord = new SimpleRecord();
        DEFAULT_INSTANCE = simpleRecord;
        simpleRecord.I = simpleRecord.I & 2147483647;
        kcd.H.put(SimpleRecord.class, simpleRecord);
    }
}
