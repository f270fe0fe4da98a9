package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SampleBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SampleBuilder2() {
        super(Sample.DEFAULT_INSTANCE);
    }
}
