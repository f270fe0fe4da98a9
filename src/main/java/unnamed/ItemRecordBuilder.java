/*
 * Protobuf-lite builder seeded with ItemRecord's default instance; ItemRecord returns it for code
 * 5.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ItemRecordBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ItemRecordBuilder() {
        super(ItemRecord.DEFAULT_INSTANCE);
    }
}
