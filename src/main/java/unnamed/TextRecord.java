package unnamed;

public final class TextRecord extends kcd implements kdk {
    public int count;
    public static volatile kdq PARSER;
    public byte mode = 2;
    public static final TextRecord DEFAULT_INSTANCE;
    public int size;
    public String note = "";
    public String name = "";
    public String label = "";

    // Dispatches the generated-message operations by method index.
    @Override
    public final Object bT(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.mode);
            case 2:
                Object[] objects = new Object[]{"", "", "", "", ""};
                TextRecord defaultInstance = TextRecord.DEFAULT_INSTANCE;
                return new kdu(defaultInstance, "", objects);
            case 3:
                return new TextRecord();
            case 4:
                return new TextRecordBuilder();
            case 5:
                return TextRecord.DEFAULT_INSTANCE;
            case 6:
                kdq parser = TextRecord.PARSER;
                if (parser == null) {
                    synchronized(TextRecord.class) {
                        parser = TextRecord.PARSER;
                        if (parser == null) {
                            parser = new kbz(TextRecord.DEFAULT_INSTANCE);
                            TextRecord.PARSER = parser;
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
        TextRecord textRecord = new TextRecord();
        DEFAULT_INSTANCE = textRecord;
        textRecord.I = textRecord.I & 2147483647;
        kcd.H.put(TextRecord.class, textRecord);
    }
}
