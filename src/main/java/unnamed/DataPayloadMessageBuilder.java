/*
 * Builder for DataPayloadMessage, started from its shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DataPayloadMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DataPayloadMessageBuilder() {
        super(DataPayloadMessage.DEFAULT_INSTANCE);
    }
}
