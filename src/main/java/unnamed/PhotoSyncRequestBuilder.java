/*
 * Builder for PhotoSyncRequest, seeded with that class's shared default instance as its starting
 * message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PhotoSyncRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public PhotoSyncRequestBuilder() {
        super(PhotoSyncRequest.defaultInstance);
    }
}
