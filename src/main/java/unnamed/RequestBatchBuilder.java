/*
 * Builder for RequestBatch, constructed with RequestBatch's shared default instance as its
 * starting message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RequestBatchBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public RequestBatchBuilder() {
        super(RequestBatch.DEFAULT_INSTANCE);
    }
}
