/*
 * A builder whose constructor seeds it from LabelText's shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LabelTextBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public LabelTextBuilder() {
        super(LabelText.DEFAULT_INSTANCE);
    }
}
