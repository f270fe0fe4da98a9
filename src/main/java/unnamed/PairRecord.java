package unnamed;

public final class PairRecord extends kcd implements kdk {
    public int count;
    public String title = "";
    public static volatile kdq PARSER;
    public static final PairRecord DEFAULT_INSTANCE;
    public int weight;

    // Dispatches the generated-message operations by method index.
    @Override
    public final Object bT(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                PairRecord defaultInstance = DEFAULT_INSTANCE;
                return new kdu(defaultInstance, "", objects);
            case 3:
                return new PairRecord();
            case 4:
                return new PairRecordBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                kdq parser = PARSER;
                if (parser == null) {
                    synchronized(PairRecord.class) {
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
        PairRecord pairRecord = new PairRecord();
        DEFAULT_INSTANCE = pairRecord;
        pairRecord.I = pairRecord.I & 2147483647;
        kcd.H.put(PairRecord.class, pairRecord);
    }
}
