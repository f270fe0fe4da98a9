package unnamed;

public final class ListRecord extends kcd implements kdk {

    public Object name;
    public int rank = 0;

    public static final ListRecord DEFAULT_INSTANCE;
    private static volatile kdq PARSER;

    private ListRecord() {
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
                        Envelope.class,
                        MessageWrapperAlt.class,
                        IntPair.class
                };
                return new kdu(DEFAULT_INSTANCE, "", fields);
            }
            case 3: return new ListRecord();
            case 4: return new ListRecordBuilder();
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                kdq parser = PARSER;
                if (parser == null) {
                    synchronized (ListRecord.class) {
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
        ListRecord defaultInstance = new ListRecord();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.I = defaultInstance.I & Integer.MAX_VALUE;
        H.put(ListRecord.class, defaultInstance);
    }
}
