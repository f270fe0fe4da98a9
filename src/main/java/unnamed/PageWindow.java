package unnamed;

public final class PageWindow extends kcd implements kdk {
    public static final PageWindow defaultInstance;
    public static volatile kdq parser;
    public int offset;
    public int limit = 1;

    // Generated-message operations, selected by method id.
    @Override
    public final Object bT(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new kdu(defaultInstance, "", new Object[]{"", "", EnumVerifiers.pageWindowVerifier});
            case 3:
                return new PageWindow();
            case 4:
                return new PageWindowBuilder();
            case 5:
                return defaultInstance;
            case 6:
                kdq kdqVar = parser;
                if (kdqVar == null) {
                    synchronized (PageWindow.class) {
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
        PageWindow pageWindow = new PageWindow();
        defaultInstance = pageWindow;
        pageWindow.I &= Integer.MAX_VALUE;
        kcd.H.put(PageWindow.class, pageWindow);
    }

    public PageWindow() {
        kdt emptyList = kdt.b;
    }
}
