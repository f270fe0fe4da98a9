/*
 * Builder for Velocity, constructed on Velocity's shared default instance and adding no methods of
 * its own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class VelocityBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public VelocityBuilder() {
        super(Velocity.DEFAULT_INSTANCE);
    }
}
