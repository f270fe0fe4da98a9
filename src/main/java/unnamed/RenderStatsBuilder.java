/*
 * Builder for RenderStats, seeded through its base with RenderStats' shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RenderStatsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public RenderStatsBuilder() {
        super(RenderStats.DEFAULT_INSTANCE);
    }
}
