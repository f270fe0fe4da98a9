package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ConfigSourceBuilder extends GeneratedMessageLite.Builder implements kdk {
    public ConfigSourceBuilder() {
        super(EntryRecord.DEFAULT_INSTANCE);
    }
}
