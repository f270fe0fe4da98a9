/*
 * Builder whose constructor passes the shared Heartbeat default instance to the library's builder
 * base class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class HeartbeatBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public HeartbeatBuilder() {
        super(Heartbeat.DEFAULT_INSTANCE);
    }
}
