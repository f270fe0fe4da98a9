/*
 * Builder whose constructor passes ProfileNicknameRequest's default instance to the runtime as the
 * starting message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProfileNicknameRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProfileNicknameRequestBuilder() {
        super(ProfileNicknameRequest.defaultInstance);
    }
}
