/*
 * Declares a protobuf-lite message of two strings, a repeated int list, an int and a boolean, with
 * their presence tracked in presenceBits. The static block builds and registers the default
 * instance. bT answers the protobuf runtime with the schema, new messages, builders, that default
 * instance and a lazily built shared parser, and ComplicationProviderProtoBuilder starts from the
 * default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.IntArrayList;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * The provider chooser's log message: the watch face's provider name (bit 0x1), the supported
 * complication types, the chosen provider component (0x4) and type (0x8), and whether the chooser
 * was dismissed (0x10).
 */
public final class ComplicationProviderProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ComplicationProviderProto DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int presenceBits;
    public String providerName = "";
    /**
     * Starts as the shared immutable empty int list, so it has to be copied before any element is
     * added.
     */
    public Internal.IntList supportedTypes = IntArrayList.EMPTY_LIST;
    public String providerComponent = "";
    public int complicationType;
    public boolean dismissed;

    static {
        DEFAULT_INSTANCE = new ComplicationProviderProto();
        // Clears only the sign bit of memoizedState and leaves the other bits of the default
        // instance as they are.
        DEFAULT_INSTANCE.memoizedState = DEFAULT_INSTANCE.memoizedState & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(ComplicationProviderProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The names in the array must stay spelled exactly like the fields above, since
                // the runtime finds the fields by these names.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\1\5\0\1\1\5\5\0\1\0\1\10\0\2\26\3\10\2\4\4\3\5\7\4", new Object[]{"presenceBits", "providerName", "supportedTypes", "providerComponent", "complicationType", "dismissed"});
            case 3:
                return new ComplicationProviderProto();
            case 4:
                return new ComplicationProviderProtoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ComplicationProviderProto.class) {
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
