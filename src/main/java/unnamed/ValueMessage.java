/*
 * Protobuf lite message with an Object payload and an int level, whose runtime operations all pass
 * through dispatch. Its DEFAULT_INSTANCE, registered at class load, is the template for new
 * instances, for ValueMessageBuilder and for a parser created once and shared.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ValueMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ValueMessage DEFAULT_INSTANCE = new ValueMessage();
    private static volatile Parser PARSER;
    public int level = 0;
    public Object payload;

    static {
        // Clears bit 31 of the default's memoized state, then stores it in defaultInstanceMap
        // keyed by ValueMessage.
        DEFAULT_INSTANCE.memoizedState &= Integer.MAX_VALUE;
        defaultInstanceMap.put(ValueMessage.class, DEFAULT_INSTANCE);
    }

    private ValueMessage() {
    }

    @Override
    public final Object dispatch(int op, Object arg) {
        // Worked case: op 3 becomes case 2 and builds schema info from the default and the names
        // payload and level.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"payload", "level"};
                ValueMessage valueMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(valueMessage, "\0\1\1\0\1\1\1\0\0\0\1\73\0", objArr);
            case 3:
                return new ValueMessage();
            case 4:
                return new ValueMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The class lock plus the second null check ensure that concurrent first calls
                // keep one parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ValueMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }
}
