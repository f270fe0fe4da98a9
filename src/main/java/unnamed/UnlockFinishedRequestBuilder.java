/*
 * Builder for UnlockFinishedRequest messages, seeded from the shared
 * UnlockFinishedRequest.DEFAULT_INSTANCE prototype.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class UnlockFinishedRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public UnlockFinishedRequestBuilder() {
        super(UnlockFinishedRequest.DEFAULT_INSTANCE);
    }
}
