package unnamed;

public final class EsimWatchInfo extends kcd implements kdk {
    public static final EsimWatchInfo defaultInstance;
    public static volatile kdq parser;
    public String eid;
    public String deviceName;
    public int version;
    public int status;
    
    static {
        defaultInstance = new EsimWatchInfo();
        EsimWatchInfo.defaultInstance.I &= Integer.MAX_VALUE;
        kcd.H.put(EsimWatchInfo.class, EsimWatchInfo.defaultInstance);
    }
    
    public EsimWatchInfo() {
        this.eid = "";
        this.deviceName = "";
    }
    
    @Override
    public final Object bT(final int method, final Object arg) {
        switch (method - 1) {
            case 2: {
                final Object[] objects = { "", "", "", "" };
                return new kdu(EsimWatchInfo.defaultInstance, "", objects);
            }
            case 3: {
                return new EsimWatchInfo();
            }
            case 4: {
                return new EsimWatchInfoBuilder();
            }
            case 5: {
                return EsimWatchInfo.defaultInstance;
            }
            case 6: {
                kdq parser = EsimWatchInfo.parser;
                if (parser == null) {
                    synchronized (EsimWatchInfo.class) {
                        parser = EsimWatchInfo.parser;
                        if (parser == null) {
                            parser = new kbz(EsimWatchInfo.defaultInstance);
                            EsimWatchInfo.parser = parser;
                        }
                    }
                }
                return parser;
            }
            case 0: {
                return (byte) 1;
            }
            default: {
                return null;
            }
        }
    }
}
