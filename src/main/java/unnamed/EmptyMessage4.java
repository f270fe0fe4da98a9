/*
 * Supplies another field-less message type to the protobuf lite runtime through bT. Depending on
 * the case, bT returns the constant initialization byte 1, a message info, a new instance, a new
 * builder, the default instance or a parser. The static block builds the single default instance,
 * clears the top bit of its memoized size and registers it by class. The builder and the lazily
 * made parser are both built around that instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class EmptyMessage4 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final EmptyMessage4 DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    private EmptyMessage4() {}

    // Dispatches the generated-message operations by method index.
    @Override
    public final Object bT(int method, Object argument) {
        // Method minus one selects the case: method 4 gives case 3 and a fresh instance, while
        // method 2 or 9 reach default and yield null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                EmptyMessage4 defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", null);
            case 3:
                return new EmptyMessage4();
            case 4:
                return new EmptyMessageBuilder4();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                // Because PARSER is volatile and is checked again under the lock, racing callers
                // end up with one shared parser.
                if (parser == null) {
                    synchronized(EmptyMessage4.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = PARSER;
                        }
                    }
                }

                return parser;
            default:
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new EmptyMessage4();
        EmptyMessage4 instance = EmptyMessage4.DEFAULT_INSTANCE;
        // The mask 2147483647 keeps the low 31 bits, so a size of -1 becomes 2147483647 and a size
        // of 12 stays 12.
        instance.memoizedSerializedSize = instance.memoizedSerializedSize & 2147483647;
        GeneratedMessageLite.defaultInstanceMap.put(EmptyMessage4.class, EmptyMessage4.DEFAULT_INSTANCE);
    }
}
