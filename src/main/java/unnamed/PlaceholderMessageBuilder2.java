package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PlaceholderMessageBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public PlaceholderMessageBuilder2() {
        super(MarkerMessage.DEFAULT_INSTANCE);
    }
}
