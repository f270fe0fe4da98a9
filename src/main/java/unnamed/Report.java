package unnamed;

public final class Report extends kcd implements kdk {
    public static final Report DEFAULT_INSTANCE;
    public kcm items;
    public kcm events;
    public Event event;
    public int bitField0;
    public static volatile kdq PARSER;

    static {
        Report historyItem = new Report();
        DEFAULT_INSTANCE = historyItem;
        // Mark the default instance immutable and register it.
        historyItem.I = historyItem.I & 0x7fffffff;
        kcd.H.put(Report.class, historyItem);
    }

    public Report() {
        kcm emptyList = kdt.b;
        this.items = emptyList;
        this.events = emptyList;
    }

    @Override
    public final Object bT(int method, Object arg) {
        switch(method-1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                Object[] objects = new Object[]{"", "", Sample.class, "", Record3.class, ""};
                return new kdu(Report.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new Report();
            }
            case 4: {
                return new ReportBuilder();
            }
            case 5: {
                return Report.DEFAULT_INSTANCE;
            }
            case 6: {
                kdq parser = Report.PARSER;
                if(parser != null) {
                    return parser;
                }
                synchronized(Report.class) {
                    parser = Report.PARSER;
                    if(parser == null) {
                        parser = new kbz(Report.DEFAULT_INSTANCE);
                        Report.PARSER = parser;
                    }
                }
                return parser;
            }
            default: {
                return null;
            }
        }
    }
}
