/*
 * Builder for FrameStats whose base class receives FrameStats' shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FrameStatsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public FrameStatsBuilder() {
        super(FrameStats.DEFAULT_INSTANCE);
    }
}
