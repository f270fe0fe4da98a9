/*
 * Builder for Frame, constructed on Frame's shared default instance and adding no methods.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FrameBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public FrameBuilder() {
        super(Frame.DEFAULT_INSTANCE);
    }
}
