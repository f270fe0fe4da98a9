/*
 * Builder for NotificationRateLimitingExperiment, started from its shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class NotificationRateLimitingExperimentBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public NotificationRateLimitingExperimentBuilder() {
        super(NotificationRateLimitingExperiment.DEFAULT_INSTANCE);
    }
}
