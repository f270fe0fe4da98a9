/*
 * Protobuf-lite message with one repeated field, unknownFields: a static default instance is
 * registered by class, and dynamicMethod answers the runtime's numbered requests, including a new
 * UnknownFieldsTagBuilder and a parser built once on first use.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.ProtobufArrayList;

public final class UnknownFieldsTag extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final UnknownFieldsTag DEFAULT_INSTANCE = new UnknownFieldsTag();
    /**
     * Starts as the shared empty list on every instance, the default one included.
     */
    public Internal.ProtobufList unknownFields = ProtobufArrayList.EMPTY_LIST;

    static {
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(UnknownFieldsTag.class, DEFAULT_INSTANCE);
    }

    private UnknownFieldsTag() {
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        // Shifts the request number down by one, so method 1 hits case 0 and method 7 hits case 6;
        // method 2, 8 or above, or 0 and below returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The object array names the Java field that the encoded info describes.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\1\0\1\32", new Object[]{
                        "unknownFields"});
            case 3:
                return new UnknownFieldsTag();
            case 4:
                return new UnknownFieldsTagBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (UnknownFieldsTag.class) {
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
