package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EntryBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EntryBuilder2() {
        super(Entry.DEFAULT_INSTANCE);
    }

}
