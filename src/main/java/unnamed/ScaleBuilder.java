/*
 * Builder for Scale, constructed on Scale's shared default instance and adding no methods.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ScaleBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ScaleBuilder() {
        super(Scale.DEFAULT_INSTANCE);
    }
}
