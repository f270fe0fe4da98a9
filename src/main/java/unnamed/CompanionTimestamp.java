package unnamed;

public final class CompanionTimestamp extends kcd implements kdk {
    public static final CompanionTimestamp DEFAULT_INSTANCE;
    private static volatile kdq PARSER;
    private int bitField0;
    public String locale = "";
    public long timestamp;

    static {
        DEFAULT_INSTANCE = new CompanionTimestamp();
        DEFAULT_INSTANCE.I = DEFAULT_INSTANCE.I & Integer.MAX_VALUE;
        kcd.H.put(CompanionTimestamp.class, DEFAULT_INSTANCE);
    }

    private CompanionTimestamp() {
    }

    @Override
    public final Object bT(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new kdu(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new CompanionTimestamp();
            case 4:
                return new CompanionTimestampBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                kdq parser = PARSER;
                if (parser == null) {
                    synchronized (CompanionTimestamp.class) {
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
