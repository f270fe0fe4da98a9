// Stand-in for the builder of the vendor performance log message BatteryMetric.PackageHealthProto.
package logs.proto.wireless.performance.mobile;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Unlike the real builder, these methods return void rather than the builder itself. A null
 * element throws from value.getClass() after the earlier elements were already appended, whereas
 * the real builder removes those elements before it throws.
 */
public final class BatteryMetric$PackageHealthProto$Builder extends GeneratedMessageLite.Builder {
    public BatteryMetric$PackageHealthProto$Builder() {
        super(BatteryMetric$PackageHealthProto.DEFAULT_INSTANCE);
    }

    /** Appends every element to statsServices. */
    public final void addAllStatsServices(Iterable values) {
        copyOnWrite();
        BatteryMetric$PackageHealthProto message = (BatteryMetric$PackageHealthProto) instance;
        if (!message.statsServices_.isModifiable()) {
            message.statsServices_ = GeneratedMessageLite.mutableCopy(message.statsServices_);
        }
        for (Object value : values) {
            value.getClass();
            message.statsServices_.add(value);
        }
    }
    /** Appends every element to wakeupAlarmsCount. */
    public final void addAllWakeupAlarmsCount(Iterable values) {
        copyOnWrite();
        BatteryMetric$PackageHealthProto message = (BatteryMetric$PackageHealthProto) instance;
        if (!message.wakeupAlarmsCount_.isModifiable()) {
            message.wakeupAlarmsCount_ = GeneratedMessageLite.mutableCopy(message.wakeupAlarmsCount_);
        }
        for (Object value : values) {
            value.getClass();
            message.wakeupAlarmsCount_.add(value);
        }
    }
}
