package unnamed;

public final class PeriodicSyncConfig extends kcd implements kdk {
    public static final PeriodicSyncConfig defaultInstance;
    private static volatile kdq parser;
    public int count;
    private int bitField;
    public String name = "";
    public String value = "";
    public String label = "";

    // Generated-message operations, selected by method id.
    @Override
    public final Object bT(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new kdu(defaultInstance, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new PeriodicSyncConfig();
            case 4:
                return new PeriodicSyncConfigBuilder();
            case 5:
                return defaultInstance;
            case 6:
                kdq kdqVar = parser;
                if (kdqVar == null) {
                    synchronized (PeriodicSyncConfig.class) {
                        kdqVar = parser;
                        if (kdqVar == null) {
                            kdqVar = new kbz(defaultInstance);
                            parser = kdqVar;
                        }
                    }
                }
                return kdqVar;
            default:
                return null;
        }
    }

    static {
        PeriodicSyncConfig periodicSyncConfig = new PeriodicSyncConfig();
        defaultInstance = periodicSyncConfig;
        periodicSyncConfig.I &= Integer.MAX_VALUE;
        kcd.H.put(PeriodicSyncConfig.class, periodicSyncConfig);
    }

    private PeriodicSyncConfig() {
    }
}
