/*
 * Builder with no methods of its own; its starting instance is TimingInfo's shared default.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TimingInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TimingInfoBuilder() {
        super(TimingInfo.DEFAULT_INSTANCE);
    }
}
