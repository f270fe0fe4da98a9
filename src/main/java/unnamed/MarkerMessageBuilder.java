package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MarkerMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public MarkerMessageBuilder() {
        super(TextStyleMessage.DEFAULT_INSTANCE);
    }
}
