/*
 * A builder whose constructor seeds it with ComplicationRequest's shared default instance as its
 * starting message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ComplicationDataBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public ComplicationDataBuilder() {
        super(ComplicationRequest.DEFAULT_INSTANCE);
    }
}
