/*
 * Builder for ItemInfo that adds no methods; it starts from ItemInfo's shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ItemInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ItemInfoBuilder() {
        super(ItemInfo.DEFAULT_INSTANCE);
    }
}
