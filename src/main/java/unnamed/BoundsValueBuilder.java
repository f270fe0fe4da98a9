/*
 * Builder for BoundsValue whose constructor gives the base class BoundsValue's default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BoundsValueBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public BoundsValueBuilder() {
        super(BoundsValue.DEFAULT_INSTANCE);
    }
}
