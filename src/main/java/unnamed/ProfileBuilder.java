/*
 * Builder for Profile, seeded by its base class with Profile's shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProfileBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProfileBuilder() {
        super(Profile.DEFAULT_INSTANCE);
    }

}
