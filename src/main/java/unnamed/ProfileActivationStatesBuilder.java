/*
 * Builder seeded with ProfileActivationStates' shared default instance as its starting message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProfileActivationStatesBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProfileActivationStatesBuilder() {
        super(ProfileActivationStates.defaultInstance);
    }
}
