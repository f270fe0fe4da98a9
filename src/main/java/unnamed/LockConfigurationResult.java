package unnamed;

public final class LockConfigurationResult extends kcd implements kdk {
    public static final LockConfigurationResult DEFAULT_INSTANCE;
    public static volatile kdq PARSER;
    public int errorCode;
    public int retryCount;
    public int status;
    public String message = "";

    static {
        DEFAULT_INSTANCE = new LockConfigurationResult();
        DEFAULT_INSTANCE.I = DEFAULT_INSTANCE.I & Integer.MAX_VALUE;
        kcd.H.put(LockConfigurationResult.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new kdu(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new LockConfigurationResult();
            case 4:
                return new LockConfigurationResultBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                kdq parser = PARSER;
                if (parser == null) {
                    synchronized (LockConfigurationResult.class) {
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
