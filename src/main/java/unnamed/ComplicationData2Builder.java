/*
 * Protobuf lite builder for ComplicationData2, starting from that message's default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ComplicationData2Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ComplicationData2Builder() {
        super(ComplicationData2.DEFAULT_INSTANCE);
    }
}
