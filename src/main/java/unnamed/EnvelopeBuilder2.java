package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EnvelopeBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EnvelopeBuilder2() {
        super(UnknownFieldsTag.DEFAULT_INSTANCE);
    }
}
