/*
 * A protobuf lite message carrying a single int count, used as a field type by Collection2. Its
 * default instance is built and registered when the class loads. dynamicMethod returns that
 * default, new instances, a CounterBuilder, the schema for count, or a shared parser made on first
 * request.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Counter extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public static final Counter DEFAULT_INSTANCE;
    public int count;
    private static volatile Parser PARSER;

    private Counter() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object argument) {
        switch(operation - 1) {
            case 0:
                // Operation 1 (case 0) always answers with the constant byte 1.
                return (byte)1;
            case 2:
                Object[] objects = new Object[]{"count"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\0\0\1\4", objects);
            case 3:
                return new Counter();
            case 4:
                return new CounterBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if(parser == null) {
                    synchronized(Counter.class) {
                        parser = PARSER;
                        if(parser == null) {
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

    static {
        Counter instance = new Counter();
        DEFAULT_INSTANCE = instance;
        DEFAULT_INSTANCE.memoizedSerializedSize = instance.memoizedSerializedSize & Integer.MAX_VALUE;
        // Puts the default in the library's class-keyed map; this must follow the assignment above
        // so the map never receives null.
        GeneratedMessageLite.defaultInstanceMap.put(Counter.class, DEFAULT_INSTANCE);
    }
}
