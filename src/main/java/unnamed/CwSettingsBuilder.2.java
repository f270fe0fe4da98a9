package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CwSettingsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public CwSettingsBuilder() {
        super(QueryEntry.DEFAULT_INSTANCE);
    }
}
