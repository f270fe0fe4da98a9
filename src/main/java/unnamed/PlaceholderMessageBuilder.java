/*
 * Builder whose constructor passes PlaceholderMessage's shared default instance to
 * GeneratedMessageLite.Builder as the message it starts from.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PlaceholderMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public PlaceholderMessageBuilder() {
        super(PlaceholderMessage.DEFAULT_INSTANCE);
    }
}
