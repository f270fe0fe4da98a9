/*
 * Builder seeded with ProfileDownloadResponse's default instance as the message to start from.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProfileDownloadResponseBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProfileDownloadResponseBuilder() {
        super(ProfileDownloadResponse.defaultInstance);
    }
}
