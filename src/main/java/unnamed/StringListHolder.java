package unnamed;

public final class StringListHolder extends kcd implements kdk {
    public static final StringListHolder defaultInstance;
    public static volatile kdq parser;
    public kcm items = kdt.b;

    // Generated-message operations, selected by method id.
    @Override
    public final Object bT(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new kdu(defaultInstance, "", new Object[]{""});
            case 3:
                return new StringListHolder();
            case 4:
                return new StringListBuilder();
            case 5:
                return defaultInstance;
            case 6:
                kdq kdqVar = parser;
                if (kdqVar == null) {
                    synchronized (StringListHolder.class) {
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
        StringListHolder stringListHolder = new StringListHolder();
        defaultInstance = stringListHolder;
        stringListHolder.I &= Integer.MAX_VALUE;
        kcd.H.put(StringListHolder.class, stringListHolder);
    }
}
