/*
 * Builder for Anchor, constructed on Anchor's shared default instance and adding no methods.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AnchorBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public AnchorBuilder() {
        super(Anchor.DEFAULT_INSTANCE);
    }
}
