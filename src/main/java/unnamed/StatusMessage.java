/*
 * Holds a boolean and a string label as a protobuf lite message. The static block creates and
 * registers the shared default instance. dynamicMethod returns that instance, new instances, a
 * builder, the schema or a parser created once. The private constructor leaves case 3 as the
 * runtime's way to create instances.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class StatusMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final StatusMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0;
    public boolean active;
    /**
     * Starts as the empty string so it is never null on a new instance.
     */
    public String label = "";

    static {
        StatusMessage statusMessage = new StatusMessage();
        DEFAULT_INSTANCE = statusMessage;
        // Only the top bit is cleared, e.g. -1 to 2147483647, which marks this default instance
        // immutable.
        statusMessage.memoizedSerializedSize = statusMessage.memoizedSerializedSize & Integer.MAX_VALUE;
        defaultInstanceMap.put(StatusMessage.class, statusMessage);
    }

    private StatusMessage() {
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        Parser parser;
        // i of 1 yields byte 1 (initialized); i of 2 or anything outside 1 to 7 returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Names are given in the order active, label; changing a field means changing this
                // array and the encoded string together.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\7\2\10", new Object[]{"active", "label"});
            case 3:
                return new StatusMessage();
            case 4:
                return new StatusMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The unlocked read serves repeat calls. The locked re-read makes sure just one
                // parser is built when threads race.
                Parser cachedParser = PARSER;
                if (cachedParser != null) {
                    return cachedParser;
                }
                synchronized (StatusMessage.class) {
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
