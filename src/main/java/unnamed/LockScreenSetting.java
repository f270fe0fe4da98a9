package unnamed;

public final class LockScreenSetting extends kcd implements kdk {
    public static final LockScreenSetting DEFAULT_INSTANCE;
    private static volatile kdq PARSER;

    static {
        DEFAULT_INSTANCE = new LockScreenSetting();
        DEFAULT_INSTANCE.I = DEFAULT_INSTANCE.I & Integer.MAX_VALUE;
        kcd.H.put(LockScreenSetting.class, DEFAULT_INSTANCE);
    }

    private LockScreenSetting() {
        kce emptyValue = kce.b;
    }

    @Override
    public final Object bT(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new kdu(DEFAULT_INSTANCE, "", null);
            case 3:
                return new LockScreenSetting();
            case 4:
                return new LockScreenSettingBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                kdq parser = PARSER;
                if (parser == null) {
                    synchronized (LockScreenSetting.class) {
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
