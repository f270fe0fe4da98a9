package unnamed;

public final class CountryCode extends kcd implements kdk {
    public static final CountryCode DEFAULT_INSTANCE;
    private static volatile kdq PARSER;
    private int bitField0;
    public String countryCode = "";

    static {
        DEFAULT_INSTANCE = new CountryCode();
        DEFAULT_INSTANCE.I = DEFAULT_INSTANCE.I & Integer.MAX_VALUE;
        kcd.H.put(CountryCode.class, DEFAULT_INSTANCE);
    }

    private CountryCode() {
    }

    @Override
    public final Object bT(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new kdu(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new CountryCode();
            case 4:
                return new CountryCodeBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                kdq parser = PARSER;
                if (parser == null) {
                    synchronized (CountryCode.class) {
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
