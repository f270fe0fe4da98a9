package unnamed;

public final class BigRecord extends kcd implements kdk {

    public PageValue first;
    public Envelope second;
    public ChoiceValue third;
    public BlobValue fourth;
    public ArticleValue fifth;
    public GroupValue sixth;

    public static final BigRecord DEFAULT_INSTANCE;
    private static volatile kdq PARSER;

    private BigRecord() {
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
                        "",
                        ""
                };
                return new kdu(DEFAULT_INSTANCE, "", fields);
            }
            case 3: return new BigRecord();
            case 4: return new BigRecordBuilder();
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                kdq parser = PARSER;
                if (parser == null) {
                    synchronized (BigRecord.class) {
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
        BigRecord defaultInstance = new BigRecord();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.I = defaultInstance.I & Integer.MAX_VALUE;
        H.put(BigRecord.class, defaultInstance);
    }
}
