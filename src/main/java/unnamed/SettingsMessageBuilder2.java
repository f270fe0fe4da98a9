package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SettingsMessageBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SettingsMessageBuilder2() {
        super(EmptyMessage.DEFAULT_INSTANCE);
    }
}
