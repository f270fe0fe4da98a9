package unnamed;

public final class OptInUpdate extends kcd implements kdk {
    public static final OptInUpdate DEFAULT_INSTANCE;
    public static volatile kdq PARSER;
    public int mode;
    public int status;
    public long timestamp;

    static {
        DEFAULT_INSTANCE = new OptInUpdate();
        DEFAULT_INSTANCE.I = DEFAULT_INSTANCE.I & Integer.MAX_VALUE;
        kcd.H.put(OptInUpdate.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new kdu(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldPresence.OPT_IN_UPDATE_FIELDS, ""});
            case 3:
                return new OptInUpdate();
            case 4:
                return new OptInUpdateBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                kdq parser = PARSER;
                if (parser == null) {
                    synchronized (OptInUpdate.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new kbz(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
