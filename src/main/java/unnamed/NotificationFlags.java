package unnamed;

public final class NotificationFlags extends kcd implements kdk {
    public static final NotificationFlags defaultInstance;
    private static volatile kdq parser;
    public boolean enabled;
    private int bitField;

    // Generated-message operations, selected by method id.
    @Override
    public final Object bT(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new kdu(defaultInstance, "", new Object[]{"", ""});
            case 3:
                return new NotificationFlags();
            case 4:
                return new NotificationFlagsBuilder();
            case 5:
                return defaultInstance;
            case 6:
                kdq kdqVar = parser;
                if (kdqVar == null) {
                    synchronized (NotificationFlags.class) {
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
        NotificationFlags notificationFlags = new NotificationFlags();
        defaultInstance = notificationFlags;
        notificationFlags.I &= Integer.MAX_VALUE;
        kcd.H.put(NotificationFlags.class, notificationFlags);
    }

    private NotificationFlags() {
    }
}
