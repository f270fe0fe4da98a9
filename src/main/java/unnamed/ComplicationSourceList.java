/*
 * A protobuf-lite message wrapping one repeated list, entries. Its constructor is private, so
 * callers get instances through dynamicMethod, which also returns the schema, a
 * ComplicationRequestBuilder, the default and a lazily created parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class ComplicationSourceList extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * The field initializer comes before the static block in the text, so it runs first, and that
     * block can rely on DEFAULT_INSTANCE being non-null.
     */
    public static final ComplicationSourceList DEFAULT_INSTANCE = new ComplicationSourceList();
    private static volatile Parser PARSER;
    public Internal.ProtobufList entries;

    private ComplicationSourceList() {
        // Shares the library's empty list until entries are added.
        this.entries = ProtobufArrayList.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        byte initialized = 1;
        switch (method - 1) {
            case 0:
                // Boxes explicitly with Byte.valueOf, giving the same result as autoboxing the
                // byte.
                return Byte.valueOf(initialized);
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new ComplicationSourceList();
            case 4:
                // Builders come from ComplicationRequestBuilder, whose constructor seeds it from
                // this class's default.
                return new ComplicationRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser current;
                Parser parser = PARSER;
                if (parser == null) {
                    // Locking on the class with a recheck keeps a single parser in PARSER even
                    // under concurrent first calls.
                    synchronized (ComplicationSourceList.class) {
                        current = PARSER;
                        parser = current;
                        if (current == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }

    static {
        // Clears the top bit of the memoized size on the default created above, then registers it
        // by class.
        DEFAULT_INSTANCE.memoizedSerializedSize &= Integer.MAX_VALUE;
        defaultInstanceMap.put(ComplicationSourceList.class, DEFAULT_INSTANCE);
    }
}
