/*
 * A protobuf lite message with no fields. Its static block creates and registers the single
 * default instance. dynamicMethod gives the runtime that instance, new instances, a builder, an
 * empty schema and a cached parser. Because the constructor is private, case 3 is the only way
 * outside code gets a fresh instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class EmptyMessageFour extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final EmptyMessageFour DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        EmptyMessageFour emptyMessageFour = new EmptyMessageFour();
        DEFAULT_INSTANCE = emptyMessageFour;
        // Only the top bit is cleared, e.g. -1 becomes 2147483647, which marks this default
        // instance immutable for the lite runtime.
        emptyMessageFour.memoizedSerializedSize = emptyMessageFour.memoizedSerializedSize & Integer.MAX_VALUE;
        defaultInstanceMap.put(EmptyMessageFour.class, emptyMessageFour);
    }

    private EmptyMessageFour() {
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        Parser parser;
        // Cases are keyed on i minus one; i of 2, or any i outside 1 to 7, falls to default and
        // returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The field array is null because the class declares no fields for the schema to
                // name.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", null);
            case 3:
                return new EmptyMessageFour();
            case 4:
                return new EmptyMessageFourBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read handles the fast path, and the re-read
                // under the class lock makes just one parser.
                Parser cachedParser = PARSER;
                if (cachedParser != null) {
                    return cachedParser;
                }
                synchronized (EmptyMessageFour.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
