/*
 * Builder for ItemDefault, started from ItemDefault's shared default instance through the library
 * base.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ItemDefaultBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ItemDefaultBuilder() {
        super(ItemDefault.defaultInstance);
    }
}
