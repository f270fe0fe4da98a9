package unnamed;

public final class MediumRecord extends kcd implements kdk {

    public PageValue first;
    public Envelope second;
    public BlobValue third;
    public ArticleOverride fourth;

    public static final MediumRecord DEFAULT_INSTANCE;
    private static volatile kdq PARSER;

    private MediumRecord() {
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
                        ""
                };
                return new kdu(DEFAULT_INSTANCE, "", fields);
            }
            case 3: return new MediumRecord();
            case 4: return new MediumRecordBuilder();
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                kdq parser = PARSER;
                if (parser == null) {
                    synchronized (MediumRecord.class) {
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
        MediumRecord defaultInstance = new MediumRecord();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.I = defaultInstance.I & Integer.MAX_VALUE;
        H.put(MediumRecord.class, defaultInstance);
    }
}
