/*
 * Builder for FloatValue, based on the default instance that FloatValue's static block creates.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FloatValueBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public FloatValueBuilder() {
        super(FloatValue.DEFAULT_INSTANCE);
    }
}
