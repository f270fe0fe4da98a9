/*
 * Holds a nested Event with total and count integers as a lite protocol-buffer message; Report
 * lists Record3 among its layout classes. The static block creates and registers the shared
 * default instance. bT answers the library's integer codes, always reporting itself initialized
 * and returning a RawMessageInfo, new instances, a RecordBuilder3, the default instance or a
 * parser built once on first request; unmatched codes return null.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Record3 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Record3 DEFAULT_INSTANCE;
    public Event event;
    public int total;
    public int count;
    public static volatile Parser PARSER;

    static {
        // Clears the high bit of memoizedState, the same bit ReportBuilder tests before it copies
        // an instance.
        Record3 envelope5 = new Record3();
        DEFAULT_INSTANCE = envelope5;
        // Mark the default instance immutable and register it.
        envelope5.memoizedState = envelope5.memoizedState & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(Record3.class, envelope5);
    }

    @Override
    public final Object bT(int method, Object arg) {
        switch(method-1) {
            case 0: {
                // No memoized flag is kept; every instance reports 1.
                return (byte)1;
            }
            case 2: {
                Object[] objects = new Object[]{"", "", ""};
                return new RawMessageInfo(Record3.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new Record3();
            }
            case 4: {
                return new RecordBuilder3();
            }
            case 5: {
                return Record3.DEFAULT_INSTANCE;
            }
            case 6: {
                // Checked without the lock, then again inside it, so at most one parser is
                // created.
                Parser parser = Record3.PARSER;
                if(parser == null) {
                    synchronized(Record3.class) {
                        parser = Record3.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(Record3.DEFAULT_INSTANCE);
                            Record3.PARSER = parser;
                        }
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
