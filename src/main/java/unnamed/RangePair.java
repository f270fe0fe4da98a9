/*
 * RangePair is a protobuf-lite message pairing two fields of the same type, start and end, with
 * its layout given to the library by the RawMessageInfo in dynamicMethod. A single default
 * instance is made at class load and registered by class. dynamicMethod also supplies new
 * instances, RangePairBuilder objects and one shared parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class RangePair extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final RangePair DEFAULT_INSTANCE = new RangePair();
    public ComplicationSize start;
    public ComplicationSize end;

    static {
        // Static initializers run top to bottom, so the default instance exists here before it is
        // masked and registered.
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(RangePair.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        // Method 1 becomes case 0 after the shift; method 2 and any value outside 1 to 7 return
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\11\2\11", new Object[]{"start", "end"});
            case 3:
                return new RangePair();
            case 4:
                return new RangePairBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                // Double-checked locking: the lock is taken only while PARSER is still null, and
                // the re-check inside keeps it to one parser.
                if (parser == null) {
                    synchronized (RangePair.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
