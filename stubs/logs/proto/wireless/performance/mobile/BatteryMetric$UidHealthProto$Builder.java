// Stand-in for the builder of the vendor performance log message BatteryMetric.UidHealthProto.
package logs.proto.wireless.performance.mobile;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Each method here returns void, whereas the real builder returns itself for chaining. In each
 * addAll method, a null element throws from value.getClass() after the elements before it are
 * already appended, whereas the real builder removes those elements again before it throws.
 */
public final class BatteryMetric$UidHealthProto$Builder extends GeneratedMessageLite.Builder {
    public BatteryMetric$UidHealthProto$Builder() {
        super(BatteryMetric$UidHealthProto.DEFAULT_INSTANCE);
    }

    /** Appends every element to wakelocksFull. */
    public final void addAllWakelocksFull(Iterable values) {
        copyOnWrite();
        BatteryMetric$UidHealthProto message = (BatteryMetric$UidHealthProto) instance;
        if (!message.wakelocksFull_.isModifiable()) {
            message.wakelocksFull_ = GeneratedMessageLite.mutableCopy(message.wakelocksFull_);
        }
        for (Object value : values) {
            value.getClass();
            message.wakelocksFull_.add(value);
        }
    }
    /** Appends every element to wakelocksPartial. */
    public final void addAllWakelocksPartial(Iterable values) {
        copyOnWrite();
        BatteryMetric$UidHealthProto message = (BatteryMetric$UidHealthProto) instance;
        if (!message.wakelocksPartial_.isModifiable()) {
            message.wakelocksPartial_ = GeneratedMessageLite.mutableCopy(message.wakelocksPartial_);
        }
        for (Object value : values) {
            value.getClass();
            message.wakelocksPartial_.add(value);
        }
    }
    /** Appends every element to wakelocksWindow. */
    public final void addAllWakelocksWindow(Iterable values) {
        copyOnWrite();
        BatteryMetric$UidHealthProto message = (BatteryMetric$UidHealthProto) instance;
        if (!message.wakelocksWindow_.isModifiable()) {
            message.wakelocksWindow_ = GeneratedMessageLite.mutableCopy(message.wakelocksWindow_);
        }
        for (Object value : values) {
            value.getClass();
            message.wakelocksWindow_.add(value);
        }
    }
    /** Appends every element to wakelocksDraw. */
    public final void addAllWakelocksDraw(Iterable values) {
        copyOnWrite();
        BatteryMetric$UidHealthProto message = (BatteryMetric$UidHealthProto) instance;
        if (!message.wakelocksDraw_.isModifiable()) {
            message.wakelocksDraw_ = GeneratedMessageLite.mutableCopy(message.wakelocksDraw_);
        }
        for (Object value : values) {
            value.getClass();
            message.wakelocksDraw_.add(value);
        }
    }
    /** Appends every element to syncs. */
    public final void addAllSyncs(Iterable values) {
        copyOnWrite();
        BatteryMetric$UidHealthProto message = (BatteryMetric$UidHealthProto) instance;
        if (!message.syncs_.isModifiable()) {
            message.syncs_ = GeneratedMessageLite.mutableCopy(message.syncs_);
        }
        for (Object value : values) {
            value.getClass();
            message.syncs_.add(value);
        }
    }
    /** Appends every element to jobs. */
    public final void addAllJobs(Iterable values) {
        copyOnWrite();
        BatteryMetric$UidHealthProto message = (BatteryMetric$UidHealthProto) instance;
        if (!message.jobs_.isModifiable()) {
            message.jobs_ = GeneratedMessageLite.mutableCopy(message.jobs_);
        }
        for (Object value : values) {
            value.getClass();
            message.jobs_.add(value);
        }
    }
    /** Appends every element to sensors. */
    public final void addAllSensors(Iterable values) {
        copyOnWrite();
        BatteryMetric$UidHealthProto message = (BatteryMetric$UidHealthProto) instance;
        if (!message.sensors_.isModifiable()) {
            message.sensors_ = GeneratedMessageLite.mutableCopy(message.sensors_);
        }
        for (Object value : values) {
            value.getClass();
            message.sensors_.add(value);
        }
    }
    /** Appends every element to statsProcesses. */
    public final void addAllStatsProcesses(Iterable values) {
        copyOnWrite();
        BatteryMetric$UidHealthProto message = (BatteryMetric$UidHealthProto) instance;
        if (!message.statsProcesses_.isModifiable()) {
            message.statsProcesses_ = GeneratedMessageLite.mutableCopy(message.statsProcesses_);
        }
        for (Object value : values) {
            value.getClass();
            message.statsProcesses_.add(value);
        }
    }
    /** Appends every element to statsPackages. */
    public final void addAllStatsPackages(Iterable values) {
        copyOnWrite();
        BatteryMetric$UidHealthProto message = (BatteryMetric$UidHealthProto) instance;
        if (!message.statsPackages_.isModifiable()) {
            message.statsPackages_ = GeneratedMessageLite.mutableCopy(message.statsPackages_);
        }
        for (Object value : values) {
            value.getClass();
            message.statsPackages_.add(value);
        }
    }
    public final void setBluetoothTxPackets(long value) {
        copyOnWrite();
        BatteryMetric$UidHealthProto message = (BatteryMetric$UidHealthProto) instance;
        message.bluetoothTxPackets_ = value;
        message.bitField1_ |= 0x10000;
    }
    public final void setMobileRadioActive(BatteryMetric$Timer value) {
        copyOnWrite();
        BatteryMetric$UidHealthProto message = (BatteryMetric$UidHealthProto) instance;
        // A null value is stored here and its presence bit is still set. The real setter calls
        // value.getClass() first, so a null argument throws NullPointerException and leaves the
        // message unchanged.
        message.mobileRadioActive_ = value;
        message.bitField1_ |= 0x20000;
    }
    public final void setUserCpuTimeMs(long value) {
        copyOnWrite();
        BatteryMetric$UidHealthProto message = (BatteryMetric$UidHealthProto) instance;
        message.userCpuTimeMs_ = value;
        message.bitField1_ |= 0x40000;
    }
    public final void setSystemCpuTimeMs(long value) {
        copyOnWrite();
        BatteryMetric$UidHealthProto message = (BatteryMetric$UidHealthProto) instance;
        message.systemCpuTimeMs_ = value;
        message.bitField1_ |= 0x80000;
    }
    public final void setCpuPowerMams(long value) {
        copyOnWrite();
        BatteryMetric$UidHealthProto message = (BatteryMetric$UidHealthProto) instance;
        message.cpuPowerMams_ = value;
        message.bitField1_ |= 0x100000;
    }
}
