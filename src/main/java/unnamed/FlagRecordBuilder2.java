package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class FlagRecordBuilder2 extends GeneratedMessageLite.Builder implements kdk {
    public FlagRecordBuilder2() {
        super(FlagRecord2.DEFAULT_INSTANCE);
    }
}
