/*
 * Builder for WatchFaceEvent messages; it starts from the event's default instance, so no field is
 * set.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class WatchFaceEventBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public WatchFaceEventBuilder() {
        super(WatchFaceEvent.DEFAULT_INSTANCE);
    }
}
