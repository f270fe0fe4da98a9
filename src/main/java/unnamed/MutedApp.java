package unnamed;

public final class MutedApp extends kcd implements kdk {
    public static final MutedApp DEFAULT_INSTANCE;
    public static volatile kdq PARSER;
    public String packageName = "";
    public int status;
    public int version;

    static {
        DEFAULT_INSTANCE = new MutedApp();
        DEFAULT_INSTANCE.I = DEFAULT_INSTANCE.I & Integer.MAX_VALUE;
        kcd.H.put(MutedApp.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new kdu(DEFAULT_INSTANCE, "", new Object[]{"", "", "", FieldPresence.MUTED_APP_FIELDS});
            case 3:
                return new MutedApp();
            case 4:
                return new MutedAppBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                kdq parser = PARSER;
                if (parser == null) {
                    synchronized (MutedApp.class) {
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
