package unnamed;

public final class NestedRecord extends kcd implements kdk {
    public int count;
    public TimedRecord detail;
    public static volatile kdq PARSER;
    public ContainerRecord holder;
    public byte mode = 2;
    public static final NestedRecord DEFAULT_INSTANCE;
    public String summary;
    public int total;
    public String title;

    public NestedRecord() {
        super();
        this.title = "";
        this.summary = "";
        kdt emptyList = kdt.b;
    }

    // Dispatches the generated-message operations by method index.
    @Override
    public final Object bT(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.mode);
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", ""};
                NestedRecord defaultInstance = NestedRecord.DEFAULT_INSTANCE;
                return new kdu(defaultInstance, "", objects);
            case 3:
                return new NestedRecord();
            case 4:
                return new NestedRecordBuilder();
            case 5:
                return NestedRecord.DEFAULT_INSTANCE;
            case 6:
                kdq parser = NestedRecord.PARSER;
                if (parser == null) {
                    synchronized(NestedRecord.class) {
                        parser = NestedRecord.PARSER;
                        if (parser == null) {
                            parser = new kbz(NestedRecord.DEFAULT_INSTANCE);
                            NestedRecord.PARSER = parser;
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
        NestedRecord nestedRecord = new NestedRecord();
        DEFAULT_INSTANCE = nestedRecord;
        nestedRecord.I = nestedRecord.I & 2147483647;
        kcd.H.put(NestedRecord.class, nestedRecord);
    }
}
