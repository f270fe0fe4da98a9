/*
 * Builder for ObjectValue, started from ObjectValue's default instance, which is given to the base
 * class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ObjectValueBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ObjectValueBuilder() {
        super(ObjectValue.DEFAULT_INSTANCE);
    }
}
