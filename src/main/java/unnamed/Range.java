/*
 * A protobuf lite message with three fields: two TypedRecord bounds and a Frame. It is one of the
 * types a Payload2 can hold. The default instance is built and registered when the class loads.
 * dynamicMethod serves it, new Range objects, a RangeBuilder, the schema, or a parser created on
 * first request.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Range extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public static final Range DEFAULT_INSTANCE;
    public TypedRecord low;
    public TypedRecord high;
    public Frame extra;
    private static volatile Parser PARSER;

    private Range() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object argument) {
        // Operation 6 returns the shared default, operation 7 returns the parser, and any
        // unmatched number gives null.
        switch(operation - 1) {
            case 0:
                return (byte)1;
            case 2:
                Object[] objects = new Object[]{"low", "high", "extra"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\3\3\0\0\0\1\11\2\11\3\11", objects);
            case 3:
                return new Range();
            case 4:
                return new RangeBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if(parser == null) {
                    synchronized(Range.class) {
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
        Range instance = new Range();
        DEFAULT_INSTANCE = instance;
        DEFAULT_INSTANCE.memoizedState = instance.memoizedState & Integer.MAX_VALUE;
        // Registration must follow the assignment so the map gets a non-null instance.
        GeneratedMessageLite.defaultInstanceMap.put(Range.class, DEFAULT_INSTANCE);
    }
}
