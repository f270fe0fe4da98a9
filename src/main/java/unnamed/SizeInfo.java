package unnamed;

public final class SizeInfo extends kcd implements kdk {
    public static volatile MessageParser4 PARSER;
    public static final SizeInfo DEFAULT_INSTANCE = new SizeInfo();
    public int width;
    public int height;

    // Mark the default instance immutable and register it.
    static {
        DEFAULT_INSTANCE.I &= Integer.MAX_VALUE;
        kcd.H.put(SizeInfo.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int methodToInvoke, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] os = {"", ""};
                SizeInfo sizeInfo = DEFAULT_INSTANCE;
                return new kdu(sizeInfo, "", os);
            case 3:
                return new SizeInfo();
            case 4:
                return new SizeInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser4 parser = SizeInfo.PARSER;
                if (parser == null) {
                    synchronized (SizeInfo.class) {
                        parser = SizeInfo.PARSER;
                        if (parser == null) {
                            parser = new InstanceParser(DEFAULT_INSTANCE);
                            SizeInfo.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
