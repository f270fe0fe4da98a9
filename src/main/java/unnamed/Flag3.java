/*
 * Flag3 is a protobuf-lite message holding a single list field, whose layout the library reads
 * from the RawMessageInfo in dynamicMethod. A default instance is built when the class loads and
 * registered under Flag3.class. dynamicMethod hands out that instance, new instances, new
 * Flag3Builder objects and a parser that is created on first request and then shared.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Flag3 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final Flag3 DEFAULT_INSTANCE = new Flag3();
    /**
     * Every new instance begins with the shared empty list rather than its own allocation.
     */
    public Internal.ProtobufList unknownFields = ProtobufArrayList.EMPTY_LIST;

    static {
        // The static block follows the field initializers, so the default instance exists before
        // its size field is masked and it is registered.
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(Flag3.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // FlightReservation follows the field name as the class the library uses for the
                // list's elements.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\1\0\1\33", new Object[]{
                        "unknownFields", FlightReservation.class});
            case 3:
                return new Flag3();
            case 4:
                return new Flag3Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                // Lazy creation under the class lock: only the first thread to find PARSER null
                // builds it, and later calls skip the lock.
                if (parser == null) {
                    synchronized (Flag3.class) {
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
