package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TimingBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TimingBuilder2() {
        super(Timing.DEFAULT_INSTANCE);
    }
}
