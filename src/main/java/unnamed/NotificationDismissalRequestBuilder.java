/*
 * Builder for NotificationDismissalRequest, started from its shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class NotificationDismissalRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public NotificationDismissalRequestBuilder() {
        super(NotificationDismissalRequest.DEFAULT_INSTANCE);
    }
}
