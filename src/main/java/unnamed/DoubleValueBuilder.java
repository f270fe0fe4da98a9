/*
 * Builder for DoubleValue; the constructor gives the base class DoubleValue's shared default
 * instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DoubleValueBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DoubleValueBuilder() {
        super(DoubleValue.DEFAULT_INSTANCE);
    }
}
