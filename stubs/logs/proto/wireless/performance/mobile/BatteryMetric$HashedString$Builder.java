// Stand-in for the builder of the vendor performance log message BatteryMetric.HashedString.
package logs.proto.wireless.performance.mobile;

import com.google.protobuf.GeneratedMessageLite;

public final class BatteryMetric$HashedString$Builder extends GeneratedMessageLite.Builder {
    public BatteryMetric$HashedString$Builder() {
        super(BatteryMetric$HashedString.DEFAULT_INSTANCE);
    }

}
