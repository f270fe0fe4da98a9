/*
 * Builder for PagingMessage; it hands PagingMessage's shared default instance to
 * GeneratedMessageLite.Builder as its starting message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PagingMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public PagingMessageBuilder() {
        super(PagingMessage.DEFAULT_INSTANCE);
    }
}
