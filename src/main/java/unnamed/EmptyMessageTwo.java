/*
 * A protobuf lite message without fields. Its static block builds and registers one default
 * instance. dynamicMethod serves that instance, fresh instances, builders, an empty schema and a
 * parser that is created once and then reused. The constructor is private, so case 3 is how new
 * instances are made.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class EmptyMessageTwo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final EmptyMessageTwo DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        EmptyMessageTwo emptyMessageTwo = new EmptyMessageTwo();
        DEFAULT_INSTANCE = emptyMessageTwo;
        // Clearing the top bit, e.g. -1 to 2147483647, flags this shared instance as immutable in
        // the lite runtime.
        emptyMessageTwo.memoizedSerializedSize = emptyMessageTwo.memoizedSerializedSize & Integer.MAX_VALUE;
        defaultInstanceMap.put(EmptyMessageTwo.class, emptyMessageTwo);
    }

    private EmptyMessageTwo() {
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        Parser parser;
        // Cases follow i minus one; i of 1 yields byte 1, and i of 2 or any i outside 1 to 7 gives
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // No field names are passed since the class declares no fields.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", null);
            case 3:
                return new EmptyMessageTwo();
            case 4:
                return new EmptyMessageTwoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the class keeps parser creation to one thread, and the
                // volatile field makes the result visible to all.
                Parser cachedParser = PARSER;
                if (cachedParser != null) {
                    return cachedParser;
                }
                synchronized (EmptyMessageTwo.class) {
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
