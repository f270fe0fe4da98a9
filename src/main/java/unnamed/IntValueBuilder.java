/*
 * Builder for IntValue, whose constructor passes IntValue's default instance to the base class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class IntValueBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public IntValueBuilder() {
        super(IntValue.DEFAULT_INSTANCE);
    }
}
