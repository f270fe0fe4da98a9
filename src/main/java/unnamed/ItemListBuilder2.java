/*
 * Starts builders for ItemList2 from its shared default instance, adding no setters of its own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ItemListBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ItemListBuilder2() {
        super(ItemList2.defaultInstance);
    }
}
