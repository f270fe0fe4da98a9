/*
 * Holds three int counters and a repeated list, and answers the protobuf lite runtime through one
 * index-dispatched method. That method returns a constant byte, message info, new instances or
 * builders, the shared default instance, or a parser made on first request. DEFAULT_INSTANCE is
 * built by the static block at class load and is the starting point for the builder and the
 * parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class CounterRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public int total;
    public int hits;
    public int misses;
    /**
     * Begins as the library's shared empty list rather than null.
     */
    public Internal.ProtobufList extras = ProtobufArrayList.EMPTY_LIST;

    public static final CounterRecord DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    private CounterRecord() {
    }

    // Generated-message operations, chosen by index.
    @Override
    public final Object bT(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0: return (byte) 1;
            case 2: {
                // The names follow the declared field order, with CounterRecord.class placed right
                // after "extras"; keep the array and the string in step.
                Object[] fields = new Object[]{
                        "total",
                        "hits",
                        "misses",
                        "extras",
                        CounterRecord.class
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\4\4\0\1\0\1\4\2\4\3\4\4\33", fields);
            }
            case 3: return new CounterRecord();
            case 4: return new CounterRecordBuilder();
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CounterRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: return null;
        }
    }

    static {
        CounterRecord defaultInstance = new CounterRecord();
        DEFAULT_INSTANCE = defaultInstance;
        // Clearing the sign bit with Integer.MAX_VALUE keeps the low 31 bits; -1 would become
        // 2147483647.
        defaultInstance.memoizedSerializedSize = defaultInstance.memoizedSerializedSize & Integer.MAX_VALUE;
        defaultInstanceMap.put(CounterRecord.class, defaultInstance);
    }
}
