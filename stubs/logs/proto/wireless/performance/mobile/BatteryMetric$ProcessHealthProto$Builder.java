// Stand-in for the builder of the vendor performance log message BatteryMetric.ProcessHealthProto.
package logs.proto.wireless.performance.mobile;

import com.google.protobuf.GeneratedMessageLite;

public final class BatteryMetric$ProcessHealthProto$Builder extends GeneratedMessageLite.Builder {
    public BatteryMetric$ProcessHealthProto$Builder() {
        super(BatteryMetric$ProcessHealthProto.DEFAULT_INSTANCE);
    }

}
