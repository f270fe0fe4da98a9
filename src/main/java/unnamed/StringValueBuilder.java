/*
 * Builder for StringValue; its constructor hands the base class StringValue's default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class StringValueBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public StringValueBuilder() {
        super(StringValue.DEFAULT_INSTANCE);
    }
}
