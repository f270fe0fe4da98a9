/*
 * Builder for Profile3, constructed with Profile3's shared default instance as its starting
 * message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProfileBuilder3 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProfileBuilder3() {
        super(Profile3.DEFAULT_INSTANCE);
    }
}
