/*
 * Builder whose constructor seeds GeneratedMessageLite.Builder with NameMessage's default
 * instance; NameMessage's dispatchMethod returns this builder for selector 5.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class StringValueMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public StringValueMessageBuilder() {
        super(NameMessage.DEFAULT_INSTANCE);
    }
}
