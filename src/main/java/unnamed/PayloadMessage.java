/*
 * Wraps a single byte payload as a protobuf lite message. The static block creates and registers
 * the shared default instance. dynamicMethod gives the runtime that instance, new instances, a
 * builder, the schema and a lazily cached parser. Because the constructor is private, case 3 is
 * the source of new instances.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.ByteString;

public final class PayloadMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final PayloadMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0;
    /**
     * Starts as ByteString.EMPTY, so a new instance's payload is never null.
     */
    public ByteString payload = ByteString.EMPTY;

    static {
        PayloadMessage payloadMessage = new PayloadMessage();
        DEFAULT_INSTANCE = payloadMessage;
        // Clears only the top bit, e.g. -1 becomes 2147483647, flagging the default instance as
        // immutable.
        payloadMessage.memoizedSerializedSize = payloadMessage.memoizedSerializedSize & Integer.MAX_VALUE;
        defaultInstanceMap.put(PayloadMessage.class, payloadMessage);
    }

    private PayloadMessage() {
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        Parser parser;
        // i of 1 answers byte 1, and i of 2 or any i outside 1 to 7 returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The only field name passed is payload; renaming that field means updating this
                // array and the string together.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\0\0\1\12", new Object[]{"payload"});
            case 3:
                return new PayloadMessage();
            case 4:
                return new PayloadMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lock-free on the fast path; under the class lock it re-reads so that only one
                // parser is created and published.
                Parser cachedParser = PARSER;
                if (cachedParser != null) {
                    return cachedParser;
                }
                synchronized (PayloadMessage.class) {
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
