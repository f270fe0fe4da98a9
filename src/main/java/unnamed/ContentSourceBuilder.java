/*
 * Builder with no methods of its own; its starting instance is MetricsSettings's shared default.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ContentSourceBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ContentSourceBuilder() {
        super(MetricsSettings.DEFAULT_INSTANCE);
    }
}
