/*
 * Builder for LatencyInfo, created around LatencyInfo's shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LatencyInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public LatencyInfoBuilder() {
        super(LatencyInfo.DEFAULT_INSTANCE);
    }
}
