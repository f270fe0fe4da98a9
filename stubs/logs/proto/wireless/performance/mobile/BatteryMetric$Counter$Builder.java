// Stand-in for the builder of the vendor performance log message BatteryMetric.Counter.
package logs.proto.wireless.performance.mobile;

import com.google.protobuf.GeneratedMessageLite;

public final class BatteryMetric$Counter$Builder extends GeneratedMessageLite.Builder {
    public BatteryMetric$Counter$Builder() {
        super(BatteryMetric$Counter.DEFAULT_INSTANCE);
    }

}
