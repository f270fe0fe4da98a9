/*
 * Builder for MediaNotificationMessage, started from its shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MediaNotificationMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public MediaNotificationMessageBuilder() {
        super(MediaNotificationMessage.DEFAULT_INSTANCE);
    }
}
