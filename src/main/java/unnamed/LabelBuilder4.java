/*
 * Builder for Label4, constructed with Label4's shared default instance as its starting message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LabelBuilder4 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public LabelBuilder4() {
        super(Label4.DEFAULT_INSTANCE);
    }
}
