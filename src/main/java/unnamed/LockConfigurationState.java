package unnamed;

public final class LockConfigurationState extends kcd implements kdk {
    public static final LockConfigurationState DEFAULT_INSTANCE;
    public static volatile kdq PARSER;
    public int errorCode;
    public int status;

    static {
        DEFAULT_INSTANCE = new LockConfigurationState();
        DEFAULT_INSTANCE.I = DEFAULT_INSTANCE.I & Integer.MAX_VALUE;
        kcd.H.put(LockConfigurationState.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new kdu(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldPresence.LOCK_CONFIGURATION_STATE_FIELDS});
            case 3:
                return new LockConfigurationState();
            case 4:
                return new LockConfigurationStateBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                kdq parser = PARSER;
                if (parser == null) {
                    synchronized (LockConfigurationState.class) {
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
