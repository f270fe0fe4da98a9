/*
 * Builder for BoolValue messages, seeded with BoolValue's shared default instance; it adds no
 * setters of its own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BoolValueBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public BoolValueBuilder() {
        super(BoolValue.DEFAULT_INSTANCE);
    }
}
