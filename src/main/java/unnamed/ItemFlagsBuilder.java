/*
 * Builder for ItemFlags, started from ItemFlags' shared default instance through the library base.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ItemFlagsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ItemFlagsBuilder() {
        super(ItemFlags.defaultInstance);
    }
}
