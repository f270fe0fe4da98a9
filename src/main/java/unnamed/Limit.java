/*
 * A protobuf lite message holding a single int field, used by Profile. Class loading creates and
 * registers its default instance. dynamicMethod returns that default, a new Limit, a LimitBuilder,
 * the schema for the field, or a parser made once and then reused.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Limit extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public static final Limit DEFAULT_INSTANCE;
    public int max;
    private static volatile Parser PARSER;

    private Limit() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object argument) {
        // Cases follow operation minus one: operation 4 reaches case 3 and builds a new Limit,
        // operation 5 returns a LimitBuilder, and any unlisted number returns null.
        switch(operation - 1) {
            case 0:
                return (byte)1;
            case 2:
                Object[] objects = new Object[]{"max"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\0\0\1\4", objects);
            case 3:
                return new Limit();
            case 4:
                return new LimitBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                // First callers may race to this point; the synchronized re-check keeps a single
                // parser.
                if(parser == null) {
                    synchronized(Limit.class) {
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
        Limit instance = new Limit();
        DEFAULT_INSTANCE = instance;
        DEFAULT_INSTANCE.memoizedState = instance.memoizedState & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(Limit.class, DEFAULT_INSTANCE);
    }
}
