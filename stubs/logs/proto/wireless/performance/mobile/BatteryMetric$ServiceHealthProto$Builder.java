// Stand-in for the builder of the vendor performance log message BatteryMetric.ServiceHealthProto.
package logs.proto.wireless.performance.mobile;

import com.google.protobuf.GeneratedMessageLite;

public final class BatteryMetric$ServiceHealthProto$Builder extends GeneratedMessageLite.Builder {
    public BatteryMetric$ServiceHealthProto$Builder() {
        super(BatteryMetric$ServiceHealthProto.DEFAULT_INSTANCE);
    }

}
