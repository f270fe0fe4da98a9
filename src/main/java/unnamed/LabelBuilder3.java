package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LabelBuilder3 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public LabelBuilder3() {
        super(Coordinates.DEFAULT_INSTANCE);
    }
}
