/*
 * Item is a protobuf-lite message with a Timestamp field, detail, and two string fields that start
 * empty rather than null. Its layout reaches the library through the RawMessageInfo in
 * dynamicMethod, whose object array names detail and name. A default instance is built and
 * registered by class at load; dynamicMethod also returns new instances, ItemBuilder objects and
 * one shared parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Item extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final Item DEFAULT_INSTANCE = new Item();
    public com.google.protobuf.Timestamp detail;
    public String name = "";
    public String timeZoneId = "";

    static {
        // The default instance already exists here, since static initializers run in textual
        // order; the mask leaves the low 31 bits unchanged.
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(Item.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        // After the shift, method 1 is case 0; 2 and values outside 1 to 7 fall through to null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\11\2\10", new Object[]{"detail", "name"});
            case 3:
                return new Item();
            case 4:
                return new ItemBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                // Double-checked locking with a volatile field, so the parser is built at most
                // once even under concurrent first calls.
                if (parser == null) {
                    synchronized (Item.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
