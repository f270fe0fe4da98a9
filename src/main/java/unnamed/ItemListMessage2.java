/*
 * Holds a ConfigMessage header and a repeated list as a protobuf lite message. The static block
 * creates and registers the default instance. dynamicMethod returns it, new instances, a builder,
 * the schema or a parser built once. The constructor is not declared, so the class also has Java's
 * public no-argument constructor.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ItemListMessage2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ItemListMessage2 DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    /**
     * A message field left null until a value is assigned.
     */
    public ConfigMessage header;
    /**
     * Starts as the shared empty list, so new instances allocate no list until elements are set.
     */
    public Internal.ProtobufList items = ProtobufArrayList.EMPTY_LIST;

    static {
        ItemListMessage2 itemListMessage2 = new ItemListMessage2();
        DEFAULT_INSTANCE = itemListMessage2;
        // The top bit is cleared, e.g. -1 becomes 2147483647, marking the default instance
        // immutable.
        itemListMessage2.memoizedSerializedSize = itemListMessage2.memoizedSerializedSize & Integer.MAX_VALUE;
        defaultInstanceMap.put(ItemListMessage2.class, itemListMessage2);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        Parser parser;
        // i of 1 gives byte 1 (initialized), and i of 2 or any i outside 1 to 7 returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", PairedItemMessage.class});
            case 3:
                return new ItemListMessage2();
            case 4:
                return new ItemListMessage2Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser cachedParser = PARSER;
                if (cachedParser != null) {
                    return cachedParser;
                }
                // The class lock and second read stop racing threads from each creating a parser,
                // and the volatile write publishes the one kept.
                synchronized (ItemListMessage2.class) {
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
