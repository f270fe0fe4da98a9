/*
 * Builder for ChoiceValue, seeded with ChoiceValue's shared default instance through the base
 * constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ChoiceValueBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ChoiceValueBuilder() {
        super(ChoiceValue.DEFAULT_INSTANCE);
    }
}
