/*
 * Uses the extendable builder base, matching ItemState's extendable message base, and starts from
 * ItemState's default.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ItemStateBuilder extends GeneratedMessageLite.ExtendableBuilder implements MessageLiteOrBuilder {
    public ItemStateBuilder() {
        super(ItemState.defaultInstance);
    }
}
