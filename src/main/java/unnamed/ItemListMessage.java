/*
 * Protobuf-lite message holding a title string, a repeated items_ list and the map field d, all of
 * which start empty. dispatchMethod answers the runtime by selector. Its field table names title_
 * and d, along with ItemDescriptor.DESCRIPTOR, which gives d its key and value types. The other
 * selectors yield a new instance, an ItemListMessageBuilder, the default instance, or one cached
 * parser.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ItemListMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * No constructor is declared, so the implicit public one creates both this default instance
     * and the fresh instances returned for selector 4.
     */
    public static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();
    public static volatile Parser PARSER;
    public Internal.ProtobufList items_ = ProtobufArrayList.EMPTY_LIST;
    public String title_ = "";
    /** The tile state entries, keyed by id. */
    public MapFieldLite d = MapFieldLite.EMPTY_MAP_FIELD;

    static {
        // Masking with Integer.MAX_VALUE clears GeneratedMessageLite's mutable flag bit, so the
        // shared default instance counts as immutable before it is registered.
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(ItemListMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\1\0\0\1\10\2\62", new Object[]{"title_", "d", ItemDescriptor.DESCRIPTOR});
            case 3:
                return new ItemListMessage();
            case 4:
                return new ItemListMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: after the first call, the volatile read returns the
                // cached parser without locking; under the lock, the second read prevents a
                // duplicate.
                Parser messageParser4 = PARSER;
                if (messageParser4 == null) {
                    synchronized (ItemListMessage.class) {
                        messageParser4 = PARSER;
                        if (messageParser4 == null) {
                            messageParser4 = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser4;
                        }
                    }
                }
                return messageParser4;
            default:
                return null;
        }
    }
}
