/*
 * Builder for Position, constructed on Position's shared default instance, with no added
 * behaviour.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PositionBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public PositionBuilder() {
        super(Position.DEFAULT_INSTANCE);
    }
}
