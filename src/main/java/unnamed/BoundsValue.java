package unnamed;

public final class BoundsValue extends kcd implements kdk {
    public int left;
    public int top;
    public int width;
    public int height;
    public float scaleX;
    public float scaleY;
    public Bounds bounds;
    public TimeValue timestamp;

    public static final BoundsValue DEFAULT_INSTANCE;

    public static volatile kdq PARSER;

    static {
        BoundsValue instance = new BoundsValue();
        DEFAULT_INSTANCE = instance;
        instance.I = instance.I & Integer.MAX_VALUE;
        kcd.H.put(BoundsValue.class, instance);
    }

    public BoundsValue() {
    }

    // Returns the object for the requested operation code.
    @Override
    public final Object bT(int i, Object object) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objArr = {"", "", "", "", "", "", "", ""};
                BoundsValue defaultInstance = DEFAULT_INSTANCE;
                return new kdu(defaultInstance, "", objArr);
            }
            case 3:
                return new BoundsValue();
            case 4:
                return new BoundsValueBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                kdq parser = PARSER;
                if (parser == null) {
                    synchronized (BoundsValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            kdq created = new kbz(DEFAULT_INSTANCE);
                            PARSER = created;
                            parser = created;
                        }
                    }
                }
                return parser;
            }
            case 1:
            case 7:
                return null;
        }
        return null;
    }
}
