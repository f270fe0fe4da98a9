/*
 * Protobuf-lite message with a query string, empty by default, and two repeated lists, items and
 * extras, whose elements the objects array names as TimingWindow messages. Both lists start as the
 * shared immutable empty list. dynamicMethod serves the schema, fresh instances, a
 * QueryEntryBuilder, the default and a lazily built parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtobufArrayList;

public final class QueryEntry extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final QueryEntry DEFAULT_INSTANCE = new QueryEntry();
    public static volatile Parser PARSER;
    public int bitField0;
    public String query = "";
    public Internal.ProtobufList items;
    public Internal.ProtobufList extras;

    public QueryEntry() {
        // One empty list backs both fields, and it is not modifiable, so anything adding elements
        // must first replace it with a mutable copy.
        Internal.ProtobufList emptyList = ProtobufArrayList.EMPTY_LIST;
        this.items = emptyList;
        this.extras = emptyList;
    }

    @Override
    public final Object dynamicMethod(int method, Object o) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                // Each list name is followed by its element class, and the schema string depends
                // on this exact order.
                Object[] objects = new Object[]{"bitField0", "query", "items", TimingWindow.class, "extras", TimingWindow.class};
                return new RawMessageInfo(QueryEntry.DEFAULT_INSTANCE, "\1\3\0\1\1\3\3\0\2\0\1\10\0\2\33\3\33", objects);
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
                        QueryEntry.PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(QueryEntry.DEFAULT_INSTANCE);
                    }
                    break;
                }
            default:
                return null;
        }
        return QueryEntry.PARSER;
    }

    static {
        DEFAULT_INSTANCE.memoizedState = DEFAULT_INSTANCE.memoizedState & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(QueryEntry.class, QueryEntry.DEFAULT_INSTANCE);
    }
}
