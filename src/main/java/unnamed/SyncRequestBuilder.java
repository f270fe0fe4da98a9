/*
 * Creates a protobuf lite builder based on SyncRequest's shared default; SyncRequest returns a new
 * one for request 5.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** Builder of SyncRequest. */
public final class SyncRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SyncRequestBuilder() {
        super(SyncRequest.DEFAULT_INSTANCE);
    }
}
