/*
 * Builder for PayloadMessage, started from its shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PayloadMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public PayloadMessageBuilder() {
        super(PayloadMessage.DEFAULT_INSTANCE);
    }
}
