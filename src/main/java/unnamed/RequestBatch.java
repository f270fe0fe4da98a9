/*
 * Protobuf-lite message with a single repeated list, whose schema pairs it with Request3.class.
 * Its initialized marker lives in flags, and RequestBatchBuilder and the cached parser both use
 * the shared default.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtobufArrayList;

public final class RequestBatch extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final RequestBatch DEFAULT_INSTANCE = new RequestBatch();
    /**
     * Initialised to 2; the default branch later overwrites it with 0 or 1.
     */
    public byte flags = 2;
    /**
     * Starts as the shared empty list, so a fresh batch reports no entries rather than null.
     */
    public Internal.ProtobufList c = ProtobufArrayList.EMPTY_LIST;

    static {
        DEFAULT_INSTANCE.memoizedState = DEFAULT_INSTANCE.memoizedState & 2147483647;
        GeneratedMessageLite.defaultInstanceMap.put(RequestBatch.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        int i;
        // Method 1 returns the marker, 3 to 7 return the schema, a new instance, a builder, the
        // default or the parser, and anything else reaches default.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.flags);
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", Request3.class});
            case 3:
                return new RequestBatch();
            case 4:
                return new RequestBatchBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser messageParser4 = PARSER;
                if (messageParser4 == null) {
                    synchronized (RequestBatch.class) {
                        messageParser4 = PARSER;
                        if (messageParser4 == null) {
                            messageParser4 = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser4;
                        }
                    }
                }
                return messageParser4;
            default:
                // Only the nullness of arg matters here: null stores 0, and any object stores 1.
                if (arg == null) {
                    i = 0;
                } else {
                    i = 1;
                }
                this.flags = (byte) i;
                return null;
        }
    }
}
