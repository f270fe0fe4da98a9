/*
 * A protobuf lite message wrapping one ChoiceValue item, and held as a field by Collection2. The
 * static block creates and registers the default instance. dynamicMethod returns it, new Wrapper
 * objects, a WrapperBuilder, the one-field schema, or a parser built on first request.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Wrapper extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public static final Wrapper DEFAULT_INSTANCE;
    public ChoiceValue item;
    private static volatile Parser PARSER;

    private Wrapper() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object argument) {
        switch(operation - 1) {
            case 0:
                // Operation 1 always gives the constant byte 1.
                return (byte)1;
            case 2:
                Object[] objects = new Object[]{"item"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\0\0\1\11", objects);
            case 3:
                return new Wrapper();
            case 4:
                return new WrapperBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if(parser == null) {
                    synchronized(Wrapper.class) {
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
        Wrapper instance = new Wrapper();
        DEFAULT_INSTANCE = instance;
        // Clears the top bit of memoizedState; a state of 0 is left as 0.
        DEFAULT_INSTANCE.memoizedState = instance.memoizedState & Integer.MAX_VALUE;
        // Registered last so that lookups by class find a fully assigned default.
        GeneratedMessageLite.defaultInstanceMap.put(Wrapper.class, DEFAULT_INSTANCE);
    }
}
