package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PairBuilder2
        extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {
    public PairBuilder2() {
        super(EndpointPair.defaultInstance);
    }
}
