/*
 * Defines a two-string protobuf-lite message whose runtime hooks go through dynamicMethod: the
 * static block registers a frozen default instance, and the runtime asks dynamicMethod for the
 * schema, new instances, builders and a lazily made parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/** The text of an ItemInfo (an event's description line) and of a product group's items: its text and its value. */
public final class ItemText extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final ItemText DEFAULT = new ItemText();
    public String text = "";
    public String value = "";
    static {
        // Clearing the sign bit marks the shared default as not mutable, so builders copy it
        // before writing.
        DEFAULT.memoizedSerializedSize = DEFAULT.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(ItemText.class, DEFAULT);
    }

    private ItemText() {
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        // The code is shifted down by one: 1 yields the constant 1, 7 the parser, and unlisted
        // codes return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT, "\0\2\0\0\1\2\2\0\0\0\1\10\2\10", new Object[]{"text", "value"});
            case 3:
                return new ItemText();
            case 4:
                return new GeneratedMessageLite.Builder(DEFAULT);
            case 5:
                return DEFAULT;
            case 6:
                Parser parser = PARSER;
                // Double-checked under the class lock, so concurrent first calls share one parser.
                if (parser == null) {
                    synchronized (ItemText.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT);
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
