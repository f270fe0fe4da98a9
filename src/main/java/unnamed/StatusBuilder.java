/*
 * Builder for ProcessStatsMessage, constructed with that message's shared default instance as its
 * starting message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class StatusBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public StatusBuilder() {
        super(ProcessStatsMessage.DEFAULT_INSTANCE);
    }
}
