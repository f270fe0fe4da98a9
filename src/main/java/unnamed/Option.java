/*
 * Option is a protobuf-lite message whose one field is a list of Choice3 messages, as the object
 * array in dynamicMethod's RawMessageInfo pairs that field with Choice3.class. A default instance
 * is created at class load and registered under Option.class. dynamicMethod returns it, fresh
 * instances, new OptionBuilder objects and a parser made once and reused.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.ProtobufArrayList;

public final class Option extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final Option DEFAULT_INSTANCE = new Option();
    /**
     * Each instance starts with the shared empty list, so no list is allocated until elements are
     * added.
     */
    public Internal.ProtobufList unknownFields = ProtobufArrayList.EMPTY_LIST;

    static {
        // Runs after DEFAULT_INSTANCE is initialized; the mask clears only the top bit, so a
        // stored -1 would become 2147483647.
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(Option.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\1\0\1\33", new Object[]{
                        "unknownFields", Choice3.class});
            case 3:
                return new Option();
            case 4:
                return new OptionBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                // Re-reading PARSER inside the lock means a thread that waited returns the parser
                // already stored instead of building another.
                if (parser == null) {
                    synchronized (Option.class) {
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
