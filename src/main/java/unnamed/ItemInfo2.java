/*
 * Declares a protobuf-lite message with five ints, an ItemBounds sub-message, a double and a byte
 * payload, all reached by the runtime through dynamicMethod. Each code, shifted down by one, picks
 * the constant initialization byte, message info over eight objects, a new ItemInfo2, a new
 * ItemInfoBuilderHolder, the registered default, or a parser built once under a class lock.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ItemInfo2 extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public static volatile Parser parser;
    public static final ItemInfo2 defaultInstance = new ItemInfo2();

    public int layer;
    public int width;
    public int height;
    public int depth;
    public int count;
    public ItemBounds bounds;
    public double ratio;
    /**
     * Starts as ByteString.EMPTY rather than null, so an unset payload reads as zero bytes.
     */
    public ByteString payload = ByteString.EMPTY;

    static {
        defaultInstance.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(ItemInfo2.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[]{"", "", "", "", "", "", "", ""};
                ItemInfo2 defaultInstance = ItemInfo2.defaultInstance;
                return new RawMessageInfo(defaultInstance, "", objects);
            }
            case 3:
                return new ItemInfo2();
            case 4:
                // The builder for this message is ItemInfoBuilderHolder, whose constructor starts
                // from this class's default instance.
                return new ItemInfoBuilderHolder();
            case 5:
                return defaultInstance;
            case 6: {
                Parser parser = ItemInfo2.parser;
                if (parser == null) {
                    synchronized (ItemInfo2.class) {
                        parser = ItemInfo2.parser;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(ItemInfo2.defaultInstance);
                            ItemInfo2.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                return null;
        }
    }
}
