package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class FrameStatsBuilder extends GeneratedMessageLite.Builder implements kdk {
    public FrameStatsBuilder() {
        super(FrameStats.DEFAULT_INSTANCE);
    }
}
