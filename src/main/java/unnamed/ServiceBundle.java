package unnamed;

public final class ServiceBundle
        extends kcd
        implements kdk {

    private static volatile kdq parser;

    private int count;

    private Toggle toggle;

    private ModeSelector mode;

    private ProfileSelector profile;

    private byte initializedState = 2;

    public static final ServiceBundle defaultInstance;

    private ServiceBundle() {
    }

    @Override
    public final Object bT(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return initializedState;
            case 2:
                {
                    Object[] objects = {"", "", "", ""};
                    ServiceBundle instance = ServiceBundle.defaultInstance;
                    return new kdu(instance,
                            "",
                            objects);
                }
            case 3:
                return new ServiceBundle();
            case 4:
                return new ServiceBundleBuilder();
            case 5:
                return defaultInstance;
            case 6:
                {
                    kdq parser = ServiceBundle.parser;
                    if (parser == null) {
                        synchronized (ServiceBundle.class) {
                            parser = ServiceBundle.parser;
                            if (parser == null) {
                                parser = new kbz(ServiceBundle.defaultInstance);
                                ServiceBundle.parser = parser;
                            }
                        }
                    }
                    return parser;
                }
            default:
                initializedState = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        defaultInstance = new ServiceBundle();
        // clear the high bit of I and register the default instance
        defaultInstance.I = defaultInstance.I & 0x7fffffff;
        kcd.H.put(ServiceBundle.class, defaultInstance);
    }
}
