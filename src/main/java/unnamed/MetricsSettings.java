package unnamed;

public final class MetricsSettings extends kcd implements kdk {
    public static volatile MessageParser4 PARSER;
    public static final MetricsSettings DEFAULT_INSTANCE;
    public int flags;
    public ContentLabel label;
    public int count;
    public long durationMillis;
    public int minValue;
    public int maxValue;
    public int totalValue;
    public int sampleCount;
    public int errorCount;

    // Mark the default instance immutable and register it.
    static {
        MetricsSettings metricsSettings = new MetricsSettings();
        DEFAULT_INSTANCE = metricsSettings;
        metricsSettings.I &= Integer.MAX_VALUE;
        kcd.H.put(MetricsSettings.class, metricsSettings);
    }

    @Override
    public final Object bT(int methodToInvoke, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] os = {"", "", "", "", "", "", "", "", ""};
                MetricsSettings metricsSettings = DEFAULT_INSTANCE;
                return new kdu(metricsSettings,
                        "",
                        os);
            case 3:
                return new MetricsSettings();
            case 4:
                return new MetricsSettingsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser4 parser = MetricsSettings.PARSER;
                if (parser == null) {
                    synchronized (MetricsSettings.class) {
                        parser = MetricsSettings.PARSER;
                        if (parser == null) {
                            parser = new InstanceParser(DEFAULT_INSTANCE);
                            MetricsSettings.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }

}
