package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EnvelopeBuilder3 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EnvelopeBuilder3() {
        super(Envelope6.DEFAULT_INSTANCE);
    }
}
