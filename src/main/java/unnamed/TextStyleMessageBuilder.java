/*
 * Protobuf lite builder for TextStyleMessage; each builder starts from the message's shared
 * default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TextStyleMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TextStyleMessageBuilder() {
        super(TextStyleMessage.DEFAULT_INSTANCE);
    }
}
