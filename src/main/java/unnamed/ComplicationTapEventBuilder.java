/*
 * Builds ComplicationTapEvent messages, starting from the message's default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ComplicationTapEventBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ComplicationTapEventBuilder() {
        super(ComplicationTapEvent.DEFAULT_INSTANCE);
    }
}
