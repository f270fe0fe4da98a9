/*
 * Builder that hands ProfileMetadataRequest's shared default instance to the runtime as its
 * starting message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProfileMetadataRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProfileMetadataRequestBuilder() {
        super(ProfileMetadataRequest.defaultInstance);
    }
}
