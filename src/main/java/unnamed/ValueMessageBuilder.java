/*
 * Builder for ValueMessage, seeded with its default instance; ValueMessage's dispatch case 4
 * creates one.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ValueMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ValueMessageBuilder() {
        super(ValueMessage.DEFAULT_INSTANCE);
    }
}
