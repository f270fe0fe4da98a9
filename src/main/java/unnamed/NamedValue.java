package unnamed;

public final class NamedValue
        extends kcd
        implements kdk {

    public static volatile kdq parser;

    public int id;

    public String value;

    public static final NamedValue defaultInstance;

    public NamedValue() {
        this.value = "";
    }

    @Override
    public final Object bT(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                {
                    Object[] objects = {"", ""};
                    NamedValue instance = NamedValue.defaultInstance;
                    return new kdu(instance, "", objects);
                }
            case 3:
                return new NamedValue();
            case 4:
                return new NamedValueBuilder();
            case 5:
                return defaultInstance;
            case 6:
                {
                    kdq parser = NamedValue.parser;
                    if (parser == null) {
                        synchronized (NamedValue.class) {
                            parser = NamedValue.parser;
                            if (parser == null) {
                                parser = new kbz(NamedValue.defaultInstance);
                                NamedValue.parser = parser;
                            }
                        }
                    }
                    return parser;
                }
            default:
                return null;
        }
    }

    static {
        defaultInstance = new NamedValue();
        // clear the high bit of I and register the default instance
        defaultInstance.I = defaultInstance.I & 0x7fffffff;
        kcd.H.put(NamedValue.class, defaultInstance);
    }

}
