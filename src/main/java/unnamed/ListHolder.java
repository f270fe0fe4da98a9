package unnamed;

public final class ListHolder extends kcd implements kdk {
    public static final ListHolder DEFAULT_INSTANCE;
    public kcm items;
    public static volatile kdq PARSER;
    public byte mode = 2;

    public ListHolder() {
        super();
        this.items = kdt.b;
    }

    // Dispatches the generated-message operations by method index.
    @Override
    public final Object bT(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.mode);
            case 2:
                Object[] objects = new Object[]{"", LinkRecord.class};
                ListHolder defaultInstance = ListHolder.DEFAULT_INSTANCE;
                return new kdu(defaultInstance, "", objects);
            case 3:
                return new ListHolder();
            case 4:
                return new ListHolderBuilder();
            case 5:
                return ListHolder.DEFAULT_INSTANCE;
            case 6:
                kdq parser = ListHolder.PARSER;
                if (parser == null) {
                    synchronized(ListHolder.class) {
                        parser = ListHolder.PARSER;
                        if (parser == null) {
                            parser = new kbz(ListHolder.DEFAULT_INSTANCE);
                            ListHolder.PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                this.mode = argument == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        ListHolder listHolder = new ListHolder();
        DEFAULT_INSTANCE = listHolder;
        listHolder.I = listHolder.I & 2147483647;
        kcd.H.put(ListHolder.class, listHolder);
    }
}
