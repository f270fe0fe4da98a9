package unnamed;

public final class RecordBundle
        extends kcd
        implements kdk {

    public static volatile kdq parser;

    public ConfigOptions config;

    public boolean active;

    public EndpointPair pair;

    public Label2 label;

    public int count;

    public HeaderInfo context;

    public String title;

    private RecordExtra extra;

    public boolean hidden;

    public boolean archived;

    private ConfigOptions settings;

    public FlagSet flags;

    public byte initializedState = 2;

    public static final RecordBundle defaultInstance;

    public RecordBundle() {
        this.title = "";
    }

    @Override
    public final Object bT(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return initializedState;
            case 2:
                {
                    Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", ""};
                    RecordBundle instance = RecordBundle.defaultInstance;
                    return new kdu(instance,
                            "",
                            objects);
                }
            case 3:
                return new RecordBundle();
            case 4:
                return new RecordBundleBuilder();
            case 5:
                return defaultInstance;
            case 6:
                {
                    kdq parser = RecordBundle.parser;
                    if (parser == null) {
                        synchronized (RecordBundle.class) {
                            parser = RecordBundle.parser;
                            if (parser == null) {
                                parser = new kbz(RecordBundle.defaultInstance);
                                RecordBundle.parser = parser;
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
        defaultInstance = new RecordBundle();
        // clear the high bit of I and register the default instance
        defaultInstance.I = defaultInstance.I & 0x7fffffff;
        kcd.H.put(RecordBundle.class, defaultInstance);
    }
}
