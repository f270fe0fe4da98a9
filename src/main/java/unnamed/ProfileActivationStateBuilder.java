/*
 * Builder seeded with ProfileActivationState's shared default instance as its starting message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProfileActivationStateBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProfileActivationStateBuilder() {
        super(ProfileActivationState.defaultInstance);
    }
}
