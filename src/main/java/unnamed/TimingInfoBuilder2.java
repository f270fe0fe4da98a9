package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TimingInfoBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TimingInfoBuilder2() {
        super(TimingInfo.DEFAULT_INSTANCE);
    }
}
