package unnamed;

public final class QueryEntry extends GeneratedMessage implements MessageOrBuilder {
    public static final QueryEntry DEFAULT_INSTANCE = new QueryEntry();
    public static volatile MessageParser4 PARSER;
    public int bitField0;
    public String query = "";
    public EntryList2 items;
    public EntryList2 extras;

    public QueryEntry() {
        EmptyEntryList emptyList = EmptyEntryList.EMPTY;
        this.items = emptyList;
        this.extras = emptyList;
    }

    @Override
    public final Object dynamicMethod(int method, Object o) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = {"", "", "", TimingWindow.class, "", TimingWindow.class};
                return new RawMessageInfo(QueryEntry.DEFAULT_INSTANCE, "", objects);
            case 3:
                return new QueryEntry();
            case 4:
                return new QueryEntryBuilder();
            case 5:
                return QueryEntry.DEFAULT_INSTANCE;
            case 6:
                if (QueryEntry.PARSER != null) break;
                synchronized (QueryEntry.class) {
                    if (QueryEntry.PARSER == null) {
                        QueryEntry.PARSER = new InstanceParser(QueryEntry.DEFAULT_INSTANCE);
                    }
                    break;
                }
            default:
                return null;
        }
        return QueryEntry.PARSER;
    }

    static {
        DEFAULT_INSTANCE.stateFlags = DEFAULT_INSTANCE.stateFlags & Integer.MAX_VALUE;
        GeneratedMessage.defaultInstanceMap.put(QueryEntry.class, QueryEntry.DEFAULT_INSTANCE);
    }
}
