package unnamed;

public final class ContainerRecord extends kcd implements kdk {
    public int count;
    public ExtendedRecord source;
    public kcm entries;
    public static final ContainerRecord DEFAULT_INSTANCE;
    public byte mode = 2;
    public Object payload;
    public int index;
    public static volatile kdq PARSER;

    public ContainerRecord() {
        super();
        this.index = 0;
        this.entries = kdt.b;
    }

    // Dispatches the generated-message operations by method index.
    @Override
    public final Object bT(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.mode);
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", ExtendedRecord.class, ListHolder.class};
                ContainerRecord defaultInstance = ContainerRecord.DEFAULT_INSTANCE;
                return new kdu(defaultInstance, "", objects);
            case 3:
                return new ContainerRecord();
            case 4:
                return new ContainerRecordBuilder();
            case 5:
                return ContainerRecord.DEFAULT_INSTANCE;
            case 6:
                kdq parser = ContainerRecord.PARSER;
                if (parser == null) {
                    synchronized(ContainerRecord.class) {
                        parser = ContainerRecord.PARSER;
                        if (parser == null) {
                            parser = new kbz(ContainerRecord.DEFAULT_INSTANCE);
                            ContainerRecord.PARSER = parser;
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
        ContainerRecord containerRecord = new ContainerRecord();
        DEFAULT_INSTANCE = containerRecord;
        containerRecord.I = containerRecord.I & 2147483647;
        kcd.H.put(ContainerRecord.class, containerRecord);
    }
}
