/*
 * Holds two repeated lists and a single Event as a lite protocol-buffer message, with Sample and
 * Record3 named in its layout. The constructor points both lists at one shared empty list, and
 * ReportBuilder replaces each with its own mutable copy before appending. bT answers the library's
 * integer codes, always reporting itself initialized and returning layout info, new instances, a
 * ReportBuilder, the default instance or a parser made on first use; unmatched codes return null.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtobufArrayList;

public final class Report extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Report DEFAULT_INSTANCE;
    public Internal.ProtobufList items;
    public Internal.ProtobufList events;
    public Event event;
    public int bitField0;
    public static volatile Parser PARSER;

    static {
        Report historyItem = new Report();
        DEFAULT_INSTANCE = historyItem;
        // Mark the default instance immutable and register it.
        historyItem.memoizedState = historyItem.memoizedState & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(Report.class, historyItem);
    }

    public Report() {
        // items and events start as the same list object; because ReportBuilder swaps in a
        // separate copy before any add, appending to one never shows in the other.
        Internal.ProtobufList emptyList = ProtobufArrayList.EMPTY_LIST;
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
                // The object array names Sample and Record3 as classes among its entries.
                Object[] objects = new Object[]{"", "", Sample.class, "", Record3.class, ""};
                return new RawMessageInfo(Report.DEFAULT_INSTANCE, "", objects);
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
                Parser parser = Report.PARSER;
                // Returns at once when a parser exists; otherwise the lock and second read ensure
                // a single parser is built.
                if(parser != null) {
                    return parser;
                }
                synchronized(Report.class) {
                    parser = Report.PARSER;
                    if(parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser(Report.DEFAULT_INSTANCE);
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
