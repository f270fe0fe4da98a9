package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for TextValue that begins from that class's shared default instance.
 */
public final class TextValueBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TextValueBuilder() {
        super(TextValue.defaultInstance);
    }
}
