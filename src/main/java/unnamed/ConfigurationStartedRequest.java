package unnamed;

public final class ConfigurationStartedRequest extends kcd implements kdk {
    public static final ConfigurationStartedRequest DEFAULT_INSTANCE;
    public static volatile kdq PARSER;
    public int errorCode;
    public int status;

    static {
        DEFAULT_INSTANCE = new ConfigurationStartedRequest();
        DEFAULT_INSTANCE.I = DEFAULT_INSTANCE.I & Integer.MAX_VALUE;
        kcd.H.put(ConfigurationStartedRequest.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new kdu(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldPresence.CONFIGURATION_STARTED_REQUEST_FIELDS});
            case 3:
                return new ConfigurationStartedRequest();
            case 4:
                return new ConfigurationStartedRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                kdq parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigurationStartedRequest.class) {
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
