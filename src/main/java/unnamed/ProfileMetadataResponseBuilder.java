/*
 * Builder seeded with ProfileMetadataResponse's default instance as its starting message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProfileMetadataResponseBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProfileMetadataResponseBuilder() {
        super(ProfileMetadataResponse.defaultInstance);
    }
}
