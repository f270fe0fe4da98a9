/*
 * Protobuf-lite message with an enum-coded int linkedData, a nested PairInfo contentUri and a
 * nested ItemText text, with presence tracked in bitField0. dynamicMethod answers the library's
 * requests by code, and the static block registers the shared default instance by class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ItemInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ItemInfo DEFAULT_INSTANCE = new ItemInfo();
    public static volatile Parser PARSER;
    public int bitField0;
    public PairInfo contentUri;
    public int linkedData;
    public ItemText text;

    @Override
    public final Object dynamicMethod(int method, Object o) {
        switch (method - 1) {
            case 0:
                // Always reports 1; nothing here checks the nested messages.
                return Byte.valueOf((byte) 1);
            case 2:
                // SCHEMA_VALIDATOR follows linkedData, so that field's parsed numbers are checked
                // by ValueValidator kind 6, which defers to AnimatorResources.isAmbientVisible.
                Object[] objects = {"bitField0", "linkedData", ValueValidator.SCHEMA_VALIDATOR, "contentUri", "text"};
                return new RawMessageInfo(ItemInfo.DEFAULT_INSTANCE, "\1\3\0\1\1\3\3\0\0\0\1\u100c\0\2\u1009\1\3\u1009\2", objects);
            case 3:
                return new ItemInfo();
            case 4:
                return new ItemInfoBuilder();
            case 5:
                return ItemInfo.DEFAULT_INSTANCE;
            case 6:
                if (ItemInfo.PARSER != null) break;
                synchronized (ItemInfo.class) {
                    if (ItemInfo.PARSER == null) {
                        ItemInfo.PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(ItemInfo.DEFAULT_INSTANCE);
                    }
                    break;
                }
            default:
                return null;
        }
        return ItemInfo.PARSER;
    }

    static {
        // Static initializers run in source order, so DEFAULT_INSTANCE already exists when it is
        // adjusted here and put in the map.
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(ItemInfo.class, ItemInfo.DEFAULT_INSTANCE);
    }
}
