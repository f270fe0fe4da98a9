package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class EmptyMessageBuilder3 extends GeneratedMessageLite.Builder implements kdk {
    public EmptyMessageBuilder3() {
        super(EmptyMessage3.DEFAULT_INSTANCE);
    }
}
