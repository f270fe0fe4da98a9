/*
 * Builder for ItemListMessage; its constructor gives GeneratedMessageLite.Builder the shared
 * ItemListMessage default instance to start from.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ItemListMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ItemListMessageBuilder() {
        super(ItemListMessage.DEFAULT_INSTANCE);
    }
}
