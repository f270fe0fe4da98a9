/*
 * Declares a protobuf-lite message with an int mask, a float scale and two ItemFlags sub-messages,
 * and answers the runtime through dynamicMethod. Each code selects one result: the constant
 * initialization byte 1, message info built over four objects, a new instance, a new
 * ItemBoundsBuilder, the registered default, or the parser. Within this method the parser is
 * created at most once, then shared across threads through the volatile field.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ItemBounds extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public static volatile Parser parser;
    public static final ItemBounds defaultInstance = new ItemBounds();

    public int mask;
    public float scale;
    /**
     * Both sub-messages have the same ItemFlags type and stay null until set.
     */
    public ItemFlags primaryFlags;
    public ItemFlags secondaryFlags;

    static {
        defaultInstance.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(ItemBounds.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg) {
        // Shifted by one: methodToInvoke 3 reaches case 2 for message info, while code 2 and any
        // unlisted code return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[]{"", "", "", ""};
                ItemBounds defaultInstance = ItemBounds.defaultInstance;
                return new RawMessageInfo(defaultInstance, "", objects);
            }
            case 3:
                return new ItemBounds();
            case 4:
                return new ItemBoundsBuilder();
            case 5:
                return defaultInstance;
            case 6: {
                Parser parser = ItemBounds.parser;
                if (parser == null) {
                    synchronized (ItemBounds.class) {
                        parser = ItemBounds.parser;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(ItemBounds.defaultInstance);
                            ItemBounds.parser = parser;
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
