package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ItemRecordBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ItemRecordBuilder2() {
        super(ItemRecord.DEFAULT_INSTANCE);
    }
}
