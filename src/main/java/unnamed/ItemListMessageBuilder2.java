package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ItemListMessageBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ItemListMessageBuilder2() {
        super(ItemListMessage.DEFAULT_INSTANCE);
    }
}
