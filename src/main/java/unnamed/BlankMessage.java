/*
 * Supplies a field-less message type to the protobuf lite runtime, which reaches it through bT.
 * That method returns a fixed initialization byte, a message info, new instances, new builders,
 * the shared default instance or a lazily built parser. The static block creates the single
 * default instance and registers it under this class in the runtime's default-instance map. The
 * builder and the parser are both built around that instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class BlankMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final BlankMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    private BlankMessage() {}

    // Dispatches the generated-message operations by method index.
    @Override
    public final Object bT(int method, Object argument) {
        // Cases key on method minus one: method 1 gives case 0 and the byte 1, and method 7 gives
        // case 6 and the parser. Method 2 and any number outside 1 to 7 fall to default and return
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                BlankMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", null);
            case 3:
                return new BlankMessage();
            case 4:
                return new BlankMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                // PARSER is volatile and is read again inside the class lock, so two racing
                // threads share one parser instead of each building their own; later calls skip
                // the lock.
                if (parser == null) {
                    synchronized(BlankMessage.class) {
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
        DEFAULT_INSTANCE = new BlankMessage();
        BlankMessage instance = BlankMessage.DEFAULT_INSTANCE;
        // Masking with 2147483647 clears only the top bit before registration, e.g. -1 becomes
        // 2147483647 while 5 stays 5.
        instance.memoizedSerializedSize = instance.memoizedSerializedSize & 2147483647;
        GeneratedMessageLite.defaultInstanceMap.put(BlankMessage.class, BlankMessage.DEFAULT_INSTANCE);
    }
}
