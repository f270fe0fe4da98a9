package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public final class ItemStateBuilder extends ExtendableMessageBuilder implements MessageLiteOrBuilder {
    public ItemStateBuilder() {
        super(ItemState.defaultInstance);
    }
}
