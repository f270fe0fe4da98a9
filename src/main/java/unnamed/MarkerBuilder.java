/*
 * Builder whose constructor passes Marker's shared default instance to the protobuf-lite builder
 * base.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MarkerBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public MarkerBuilder() {
        super(Marker.DEFAULT_INSTANCE);
    }
}
