package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TileViewEntryBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public TileViewEntryBuilder() {
        super(TileViewEntry.DEFAULT_INSTANCE);
    }
}
