/*
 * Builder for Choice messages; its base builder starts from Choice's shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ChoiceBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ChoiceBuilder() {
        super(Choice.DEFAULT_INSTANCE);
    }

}
