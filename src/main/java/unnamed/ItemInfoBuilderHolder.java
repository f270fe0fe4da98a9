/*
 * Builder for ItemInfo2, started from ItemInfo2's shared default instance through the library
 * base.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ItemInfoBuilderHolder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ItemInfoBuilderHolder() {
        super(ItemInfo2.defaultInstance);
    }
}
