/*
 * A protobuf lite message with an int kind and an Object value, laid out like Choice. The default
 * instance is built and registered when the class loads. dynamicMethod returns that default, new
 * Tagged objects, a TaggedBuilder, the schema object, or a parser created once.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Tagged extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public static final Tagged DEFAULT_INSTANCE;
    public int kind;
    public Object value;
    private static volatile Parser PARSER;

    private Tagged() {
        // kind starts at 0, and value is left null.
        this.kind = 0;
    }

    @Override
    public final Object dynamicMethod(int operation, Object argument) {
        // Operation minus one picks the case: operation 1 yields byte 1, and operation 2 has no
        // case and yields null.
        switch(operation - 1) {
            case 0:
                return (byte)1;
            case 2:
                Object[] objects = new Object[]{"", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Tagged();
            case 4:
                return new TaggedBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if(parser == null) {
                    synchronized(Tagged.class) {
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
        Tagged instance = new Tagged();
        DEFAULT_INSTANCE = instance;
        DEFAULT_INSTANCE.memoizedState = instance.memoizedState & Integer.MAX_VALUE;
        // Added after the assignment so the map entry is never null.
        GeneratedMessageLite.defaultInstanceMap.put(Tagged.class, DEFAULT_INSTANCE);
    }
}
