/*
 * Builder for MarkerMessage, seeded with its default instance; MarkerMessage's dispatch case 4
 * creates one.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MarkerMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public MarkerMessageBuilder() {
        super(MarkerMessage.DEFAULT_INSTANCE);
    }
}
