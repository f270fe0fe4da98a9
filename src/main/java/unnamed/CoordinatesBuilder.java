/*
 * Protobuf lite builder for Coordinates; it starts from Coordinates.DEFAULT_INSTANCE, so unset
 * fields keep default values.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CoordinatesBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public CoordinatesBuilder() {
        super(Coordinates.DEFAULT_INSTANCE);
    }
}
