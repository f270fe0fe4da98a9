/*
 * Builder whose constructor passes ProfileDeleteRequest's default instance to the runtime as the
 * starting message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProfileDeleteRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProfileDeleteRequestBuilder() {
        super(ProfileDeleteRequest.defaultInstance);
    }
}
