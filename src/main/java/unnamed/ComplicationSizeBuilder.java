/*
 * A builder whose constructor seeds it from ComplicationSize's shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ComplicationSizeBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public ComplicationSizeBuilder() {
        super(ComplicationSize.DEFAULT_INSTANCE);
    }
}
