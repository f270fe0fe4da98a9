/*
 * Builder for Label, constructed on Label's shared default instance and adding no methods.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LabelBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public LabelBuilder() {
        super(Label.DEFAULT_INSTANCE);
    }
}
