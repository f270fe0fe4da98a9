/*
 * Builder for Dimensions, constructed with the shared Dimensions default instance as its starting
 * message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DimensionsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DimensionsBuilder() {
        super(Dimensions.DEFAULT_INSTANCE);
    }
}
