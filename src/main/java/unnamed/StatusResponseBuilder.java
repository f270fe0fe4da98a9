/*
 * A builder whose constructor seeds it from StatusResponse's shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class StatusResponseBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public StatusResponseBuilder() {
        super(StatusResponse.DEFAULT_INSTANCE);
    }
}
