package unnamed;

public final class TimingInfo extends kcd implements kdk {
    public static volatile MessageParser4 PARSER;
    public static final TimingInfo DEFAULT_INSTANCE = new TimingInfo();
    public int count;
    public int startMillis;
    public int endMillis;
    public int errors;
    public long startNanos;
    public long endNanos;

    // Mark the default instance immutable and register it.
    static {
        DEFAULT_INSTANCE.I &= Integer.MAX_VALUE;
        kcd.H.put(TimingInfo.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int methodToInvoke, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] os = {"", "", "", "", "", ""};
                TimingInfo timingInfo = DEFAULT_INSTANCE;
                return new kdu(timingInfo,
                        "",
                        os);
            case 3:
                return new TimingInfo();
            case 4:
                return new TimingInfoBuilder2();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser4 parser = TimingInfo.PARSER;
                if (parser == null) {
                    synchronized (TimingInfo.class) {
                        parser = TimingInfo.PARSER;
                        if (parser == null) {
                            parser = new InstanceParser(DEFAULT_INSTANCE);
                            TimingInfo.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
