package unnamed;

public final class SyncRequestSettings extends kcd implements kdk {
    public static final SyncRequestSettings defaultInstance;
    private static volatile kdq parser;
    private int bitField;
    public String pageToken = "";
    public String accountName = "";
    public String cursor = "";
    public String deviceId = "";
    public int priority;

    // Generated-message operations, selected by method id.
    @Override
    public final Object bT(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new kdu(defaultInstance, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new SyncRequestSettings();
            case 4:
                return new SyncRequestSettingsBuilder();
            case 5:
                return defaultInstance;
            case 6:
                kdq kdqVar = parser;
                if (kdqVar == null) {
                    synchronized (SyncRequestSettings.class) {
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
        SyncRequestSettings syncRequestSettings = new SyncRequestSettings();
        defaultInstance = syncRequestSettings;
        syncRequestSettings.I &= Integer.MAX_VALUE;
        kcd.H.put(SyncRequestSettings.class, syncRequestSettings);
    }

    private SyncRequestSettings() {
    }
}
