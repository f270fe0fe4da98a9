/*
 * Builder that starts from ProfileDeleteResponse's shared default instance passed to the runtime.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProfileDeleteResponseBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProfileDeleteResponseBuilder() {
        super(ProfileDeleteResponse.defaultInstance);
    }
}
