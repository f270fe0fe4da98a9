/*
 * Builder for BlankMessage that starts from its default instance; touching that field first
 * initialises BlankMessage.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BlankMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public BlankMessageBuilder() {
        super(BlankMessage.DEFAULT_INSTANCE);
    }
}
