package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CollectionBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public CollectionBuilder() {
        super(Collection2.DEFAULT_INSTANCE);
    }

}
