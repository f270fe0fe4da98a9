package unnamed;

public final class LatencyInfo extends kcd implements kdk {
    public static volatile MessageParser4 PARSER;
    public static final LatencyInfo DEFAULT_INSTANCE = new LatencyInfo();
    public int startMillis;
    public int endMillis;
    public int count;

    // Mark the default instance immutable and register it.
    static {
        DEFAULT_INSTANCE.I &= Integer.MAX_VALUE;
        kcd.H.put(LatencyInfo.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int methodToInvoke, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ValueValidator.CONSENT_VALIDATOR, "", ValueValidator.CONSENT_VALIDATOR};
                LatencyInfo latencyInfo = DEFAULT_INSTANCE;
                return new kdu(latencyInfo,
                        "",
                        objects);
            case 3:
                return new LatencyInfo();
            case 4:
                return new LatencyInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser4 parser = LatencyInfo.PARSER;
                if (parser == null) {
                    synchronized (LatencyInfo.class) {
                        parser = LatencyInfo.PARSER;
                        if (parser == null) {
                            parser = new InstanceParser(DEFAULT_INSTANCE);
                            LatencyInfo.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
