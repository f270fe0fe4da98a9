/*
 * Protobuf lite builder for TimingWindow messages, starting from that type's default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TimingWindowBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TimingWindowBuilder() {
        super(TimingWindow.DEFAULT_INSTANCE);
    }
}
