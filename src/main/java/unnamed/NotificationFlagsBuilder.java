/*
 * Builder for NotificationFlags, seeded with that class's shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class NotificationFlagsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public NotificationFlagsBuilder() {
        super(NotificationFlags.defaultInstance);
    }
}
