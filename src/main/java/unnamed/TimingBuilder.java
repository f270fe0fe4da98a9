/*
 * Builder whose base receives Timing's shared default instance when constructed.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TimingBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TimingBuilder() {
        super(Timing.DEFAULT_INSTANCE);
    }
}
