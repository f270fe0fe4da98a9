/*
 * Builder whose constructor gives ProfileDownloadRequest's default instance to the runtime as the
 * starting message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProfileDownloadRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProfileDownloadRequestBuilder() {
        super(ProfileDownloadRequest.defaultInstance);
    }
}
