/*
 * Builder for ScalarValue, handing ScalarValue's default instance to the base class as its start.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ScalarValueBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ScalarValueBuilder() {
        super(ScalarValue.DEFAULT_INSTANCE);
    }
}
