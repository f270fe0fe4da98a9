package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for PhotoSyncOptions that begins from that class's shared default instance.
 */
public final class PhotoSyncOptionsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public PhotoSyncOptionsBuilder() {
        super(PhotoSyncOptions.defaultInstance);
    }
}
