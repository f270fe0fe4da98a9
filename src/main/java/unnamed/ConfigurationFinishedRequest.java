package unnamed;

public final class ConfigurationFinishedRequest extends kcd implements kdk {
    public static final ConfigurationFinishedRequest DEFAULT_INSTANCE;
    public static volatile kdq PARSER;
    public int errorCode;
    public int status;

    static {
        DEFAULT_INSTANCE = new ConfigurationFinishedRequest();
        DEFAULT_INSTANCE.I = DEFAULT_INSTANCE.I & Integer.MAX_VALUE;
        kcd.H.put(ConfigurationFinishedRequest.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new kdu(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldPresence.CONFIGURATION_FINISHED_REQUEST_FIELDS});
            case 3:
                return new ConfigurationFinishedRequest();
            case 4:
                return new ConfigurationFinishedRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                kdq parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigurationFinishedRequest.class) {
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
