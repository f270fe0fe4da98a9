/*
 * Builder for ItemListMessage2, started from its shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ItemListMessage2Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ItemListMessage2Builder() {
        super(ItemListMessage2.DEFAULT_INSTANCE);
    }
}
