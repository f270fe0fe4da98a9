package unnamed;

public final class LockConfigurationRequest extends kcd implements kdk {
    public static final LockConfigurationRequest DEFAULT_INSTANCE;
    public static volatile kdq PARSER;
    public LockConfigurationResult result;
    public int status;

    static {
        DEFAULT_INSTANCE = new LockConfigurationRequest();
        DEFAULT_INSTANCE.I = DEFAULT_INSTANCE.I & Integer.MAX_VALUE;
        kcd.H.put(LockConfigurationRequest.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new kdu(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new LockConfigurationRequest();
            case 4:
                return new LockConfigurationRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                kdq parser = PARSER;
                if (parser == null) {
                    synchronized (LockConfigurationRequest.class) {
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
