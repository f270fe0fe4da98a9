/*
 * Builder for TagMessage; it passes TagMessage's shared default instance to
 * GeneratedMessageLite.Builder as the message it starts from.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TagMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TagMessageBuilder() {
        super(TagMessage.DEFAULT_INSTANCE);
    }
}
