/*
 * Models a byte payload plus two strings as a protobuf lite message. The static block creates and
 * registers the shared default instance. dynamicMethod serves that instance, new instances,
 * builders, the schema and a lazily cached parser. The constructor is private, so the runtime
 * reaches new instances only through dynamicMethod.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class DataPayloadMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final DataPayloadMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0;
    /**
     * Bytes and strings start at their empty constants rather than null, so a new instance never
     * returns null for them.
     */
    public ByteString payload = ByteString.EMPTY;
    public String name = "";
    public String subtitle = "";

    static {
        DataPayloadMessage dataPayloadMessage = new DataPayloadMessage();
        DEFAULT_INSTANCE = dataPayloadMessage;
        // Clearing the top bit marks the default instance immutable in the lite runtime; for
        // example -1 turns into 2147483647.
        dataPayloadMessage.memoizedSerializedSize = dataPayloadMessage.memoizedSerializedSize & Integer.MAX_VALUE;
        defaultInstanceMap.put(DataPayloadMessage.class, dataPayloadMessage);
    }

    private DataPayloadMessage() {
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        Parser parser;
        // i minus one picks the case: i of 1 reports byte 1 (initialized), and i of 2 or any i
        // outside 1 to 7 returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The encoded schema is paired with field names in the order payload, name,
                // subtitle. Renaming or reordering these fields means changing the string and the
                // array together.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\3\3\0\0\0\1\12\2\10\3\10", new Object[]{"payload", "name", "subtitle"});
            case 3:
                return new DataPayloadMessage();
            case 4:
                return new DataPayloadMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The first read avoids locking once the parser exists. The second read under the
                // lock stops two threads from each creating one, and the volatile write publishes
                // it.
                Parser cachedParser = PARSER;
                if (cachedParser != null) {
                    return cachedParser;
                }
                synchronized (DataPayloadMessage.class) {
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
