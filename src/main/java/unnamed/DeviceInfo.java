package unnamed;

public final class DeviceInfo extends kcd implements kdk {
    public static volatile MessageParser4 PARSER;
    public static final DeviceInfo DEFAULT_INSTANCE = new DeviceInfo();
    public int density;
    public int width;
    public int height;
    private String model = "";

    // Mark the default instance immutable and register it.
    static {
        DEFAULT_INSTANCE.I &= Integer.MAX_VALUE;
        kcd.H.put(DeviceInfo.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int methodToInvoke, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] os = {"", "", "", ""};
                DeviceInfo deviceInfo = DEFAULT_INSTANCE;
                return new kdu(deviceInfo,
                        "",
                        os);
            case 3:
                return new DeviceInfo();
            case 4:
                return new DeviceInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser4 parser = DeviceInfo.PARSER;
                if (parser == null) {
                    synchronized (DeviceInfo.class) {
                        parser = DeviceInfo.PARSER;
                        if (parser == null) {
                            parser = new InstanceParser(DEFAULT_INSTANCE);
                            DeviceInfo.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
