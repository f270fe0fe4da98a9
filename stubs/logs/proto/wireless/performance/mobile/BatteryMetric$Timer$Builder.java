// Stand-in for the builder of the vendor performance log message BatteryMetric.Timer.
package logs.proto.wireless.performance.mobile;

import com.google.protobuf.GeneratedMessageLite;

public final class BatteryMetric$Timer$Builder extends GeneratedMessageLite.Builder {
    public BatteryMetric$Timer$Builder() {
        super(BatteryMetric$Timer.DEFAULT_INSTANCE);
    }

}
