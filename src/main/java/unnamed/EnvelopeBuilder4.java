package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EnvelopeBuilder4 extends GeneratedMessageLite.ExtendableBuilder implements MessageLiteOrBuilder {

    public EnvelopeBuilder4() {
        super(Envelope7.defaultInstance);
    }
}
