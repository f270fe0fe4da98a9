package unnamed;

public final class ValueList extends kcd implements kdk {
    public static volatile MessageParser4 PARSER;
    public static final ValueList DEFAULT_INSTANCE = new ValueList();
    public EntryList2 values = EmptyEntryList.b;

    // Mark the default instance immutable and register it.
    static {
        DEFAULT_INSTANCE.I &= Integer.MAX_VALUE;
        kcd.H.put(ValueList.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int methodToInvoke, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] os = {"", NamedValue2.class};
                ValueList valueList = DEFAULT_INSTANCE;
                return new kdu(valueList, "", os);
            case 3:
                return new ValueList();
            case 4:
                return new ValueListBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser4 parser = ValueList.PARSER;
                if (parser == null) {
                    synchronized (ValueList.class) {
                        parser = ValueList.PARSER;
                        if (parser == null) {
                            parser = new InstanceParser(DEFAULT_INSTANCE);
                            ValueList.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
