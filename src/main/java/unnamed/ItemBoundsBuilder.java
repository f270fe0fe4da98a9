/*
 * Builder for ItemBounds, started from ItemBounds' shared default instance passed to the library
 * base.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ItemBoundsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ItemBoundsBuilder() {
        super(ItemBounds.defaultInstance);
    }
}
