package unnamed;

public final class CounterRecord extends kcd implements kdk {

    public int total;
    public int hits;
    public int misses;
    public kcm extras = kdt.b;

    public static final CounterRecord DEFAULT_INSTANCE;
    private static volatile kdq PARSER;

    private CounterRecord() {
    }

    // Generated-message operations, chosen by index.
    @Override
    public final Object bT(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0: return (byte) 1;
            case 2: {
                Object[] fields = new Object[]{
                        "",
                        "",
                        "",
                        "",
                        CounterRecord.class
                };
                return new kdu(DEFAULT_INSTANCE, "", fields);
            }
            case 3: return new CounterRecord();
            case 4: return new CounterRecordBuilder();
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                kdq parser = PARSER;
                if (parser == null) {
                    synchronized (CounterRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new kbz(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: return null;
        }
    }

    static {
        CounterRecord defaultInstance = new CounterRecord();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.I = defaultInstance.I & Integer.MAX_VALUE;
        H.put(CounterRecord.class, defaultInstance);
    }
}
