/*
 * Holds a flag, two Timestamp messages and two strings as a protobuf lite message. The static
 * block creates and registers the default instance. dynamicMethod returns it, new instances, a
 * builder, the schema or a parser cached after first creation. The private constructor means the
 * runtime gets new instances through case 3.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class PairedItemMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final PairedItemMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public boolean flag;
    /**
     * Both Timestamp fields stay null until assigned, while title and subtitle start as empty
     * strings.
     */
    public com.google.protobuf.Timestamp primaryItem;
    public com.google.protobuf.Timestamp secondaryItem;
    public String title = "";
    public String subtitle = "";

    static {
        PairedItemMessage pairedItemMessage = new PairedItemMessage();
        DEFAULT_INSTANCE = pairedItemMessage;
        // Masks off the top bit, e.g. -1 becomes 2147483647, so the lite runtime treats the
        // default instance as immutable.
        pairedItemMessage.memoizedSerializedSize = pairedItemMessage.memoizedSerializedSize & Integer.MAX_VALUE;
        defaultInstanceMap.put(PairedItemMessage.class, pairedItemMessage);
    }

    private PairedItemMessage() {
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        Parser parser;
        // i of 1 gives byte 1 (initialized), and i of 2 or any i outside 1 to 7 returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new PairedItemMessage();
            case 4:
                return new PairedItemMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile read skips locking once a parser exists. The class lock with a
                // second read stops racing threads from building two.
                Parser cachedParser = PARSER;
                if (cachedParser != null) {
                    return cachedParser;
                }
                synchronized (PairedItemMessage.class) {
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
