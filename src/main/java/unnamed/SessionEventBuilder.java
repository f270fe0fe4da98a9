/*
 * Builder for SessionEvent, given SessionEvent's shared default instance through its base
 * constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SessionEventBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SessionEventBuilder() {
        super(SessionEvent.DEFAULT_INSTANCE);
    }
}
