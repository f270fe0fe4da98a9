/*
 * A protobuf lite message holding one map from strings to bytes. Its static block creates and
 * registers the shared default instance. dynamicMethod returns that instance, new instances, a
 * builder, the schema or a cached parser. The private constructor leaves case 3 as the runtime's
 * way to make instances.
 */
package unnamed;

import com.google.protobuf.MapFieldLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class MetadataMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final MetadataMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    /**
     * Starts as the shared empty map field, so new instances allocate no map until entries are
     * added.
     */
    public MapFieldLite metadata = MapFieldLite.EMPTY_MAP_FIELD;

    static {
        MetadataMessage metadataMessage = new MetadataMessage();
        DEFAULT_INSTANCE = metadataMessage;
        // Clears the top bit, e.g. -1 to 2147483647, marking the default instance immutable for
        // the lite runtime.
        metadataMessage.memoizedSerializedSize = metadataMessage.memoizedSerializedSize & Integer.MAX_VALUE;
        defaultInstanceMap.put(MetadataMessage.class, metadataMessage);
    }

    private MetadataMessage() {
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        Parser parser;
        // i of 1 answers byte 1 (initialized), and i of 2 or any i outside 1 to 7 returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // DEFAULT_ENTRY gives the runtime the key and value types of the metadata map when
                // it builds the schema.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", MetadataMapEntryDefaults.DEFAULT_ENTRY});
            case 3:
                return new MetadataMessage();
            case 4:
                return new MetadataMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking creates only one parser under the class lock, and the
                // volatile field publishes it to all threads.
                Parser cachedParser = PARSER;
                if (cachedParser != null) {
                    return cachedParser;
                }
                synchronized (MetadataMessage.class) {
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
