package unnamed;

public final class MutedApps extends kcd implements kdk {
    public static final MutedApps DEFAULT_INSTANCE;
    public static volatile kdq PARSER;
    public kcm apps = kdt.b;

    static {
        DEFAULT_INSTANCE = new MutedApps();
        DEFAULT_INSTANCE.I = DEFAULT_INSTANCE.I & Integer.MAX_VALUE;
        kcd.H.put(MutedApps.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new kdu(DEFAULT_INSTANCE, "", new Object[]{"", MutedApp.class});
            case 3:
                return new MutedApps();
            case 4:
                return new MutedAppsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                kdq parser = PARSER;
                if (parser == null) {
                    synchronized (MutedApps.class) {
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
