package unnamed;

public final class LinkRecord extends kcd implements kdk {
    public int count;
    public static volatile kdq PARSER;
    public ExtendedRecord source;
    public int target;
    public byte mode = 2;
    public kci links;
    public static final LinkRecord DEFAULT_INSTANCE;

    public LinkRecord() {
        super();
        this.links = kce.b;
    }

    // Dispatches the generated-message operations by method index.
    @Override
    public final Object bT(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.mode);
            case 2:
                Object[] objects = new Object[]{"", "", "", ""};
                LinkRecord defaultInstance = LinkRecord.DEFAULT_INSTANCE;
                return new kdu(defaultInstance, "", objects);
            case 3:
                return new LinkRecord();
            case 4:
                return new LinkRecordBuilder();
            case 5:
                return LinkRecord.DEFAULT_INSTANCE;
            case 6:
                kdq parser = LinkRecord.PARSER;
                if (parser == null) {
                    synchronized(LinkRecord.class) {
                        parser = LinkRecord.PARSER;
                        if (parser == null) {
                            parser = new kbz(LinkRecord.DEFAULT_INSTANCE);
                            LinkRecord.PARSER = parser;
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
        LinkRecord linkRecord = new LinkRecord();
        DEFAULT_INSTANCE = linkRecord;
        linkRecord.I = linkRecord.I & 2147483647;
        kcd.H.put(LinkRecord.class, linkRecord);
    }
}
