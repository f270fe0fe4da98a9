/*
 * Builder seeded with ProfileNicknameResponse.DEFAULT_INSTANCE as the message it starts from.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProfileNicknameResponseBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProfileNicknameResponseBuilder() {
        super(ProfileNicknameResponse.DEFAULT_INSTANCE);
    }
}
