/*
 * Builds a HealthStatsSnapshot message field by field: long setters store counters and set
 * presence bits in bitField1, one setter stores a nested Timing, and list methods bulk-append to,
 * or replace single elements of, the repeated lists. Every mutator first makes the instance
 * mutable through the sign bit of memoizedState and copyOnWrite. List mutators then swap an
 * immutable list for a growable copy before writing. The indexed getters read the current instance
 * directly and copy nothing.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * All methods work on the builder's inherited instance field, the message under construction.
 * copyOnWrite may replace that object, so each method reads this.instance only after its
 * mutability check.
 */
public final class HealthStatsSnapshotBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    /**
     * Appends every element of iterable to wakelocksFull, after the list is made modifiable.
     */
    public final void addAllWakelocksFull(Iterable iterable) {
        // The sign bit of memoizedState marks a mutable instance. When it is clear, copyOnWrite
        // swaps in a mutable copy, so a message already built, or the shared default, is not
        // written through this builder.
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        HealthStatsSnapshot networkInfo2 = (HealthStatsSnapshot) this.instance;
        HealthStatsSnapshot defaultInstance = HealthStatsSnapshot.DEFAULT_INSTANCE;
        Internal.ProtobufList specList = networkInfo2.wakelocksFull;
        // A list still shared with an immutable message is not modifiable, so it is replaced by a
        // copy first. The new capacity is twice the size, or 10 when empty: 4 elements give
        // capacity 8, and 0 give 10.
        if (!specList.isModifiable()) {
            int size = specList.size();
            networkInfo2.wakelocksFull = specList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        // addAll from the protobuf builder base appends the elements, in iteration order, to the
        // list that is now modifiable.
        addAll(iterable, networkInfo2.wakelocksFull);
    }

    /**
     * Same steps as addAllWakelocksFull, applied to wakelocksPartial.
     */
    public final void addAllWakelocksPartial(Iterable iterable) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        HealthStatsSnapshot networkInfo2 = (HealthStatsSnapshot) this.instance;
        HealthStatsSnapshot defaultInstance = HealthStatsSnapshot.DEFAULT_INSTANCE;
        Internal.ProtobufList specList = networkInfo2.wakelocksPartial;
        if (!specList.isModifiable()) {
            int size = specList.size();
            networkInfo2.wakelocksPartial = specList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        addAll(iterable, networkInfo2.wakelocksPartial);
    }

    /**
     * Same copy-then-append steps, applied to wakelocksWindow.
     */
    public final void addAllWakelocksWindow(Iterable iterable) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        HealthStatsSnapshot networkInfo2 = (HealthStatsSnapshot) this.instance;
        HealthStatsSnapshot defaultInstance = HealthStatsSnapshot.DEFAULT_INSTANCE;
        Internal.ProtobufList specList = networkInfo2.wakelocksWindow;
        if (!specList.isModifiable()) {
            int size = specList.size();
            networkInfo2.wakelocksWindow = specList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        addAll(iterable, networkInfo2.wakelocksWindow);
    }

    /**
     * Same copy-then-append steps, applied to wakelocksDraw.
     */
    public final void addAllWakelocksDraw(Iterable iterable) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        HealthStatsSnapshot networkInfo2 = (HealthStatsSnapshot) this.instance;
        HealthStatsSnapshot defaultInstance = HealthStatsSnapshot.DEFAULT_INSTANCE;
        Internal.ProtobufList specList = networkInfo2.wakelocksDraw;
        if (!specList.isModifiable()) {
            int size = specList.size();
            networkInfo2.wakelocksDraw = specList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        addAll(iterable, networkInfo2.wakelocksDraw);
    }

    /**
     * Same copy-then-append steps, applied to syncs.
     */
    public final void addAllSyncs(Iterable iterable) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        HealthStatsSnapshot networkInfo2 = (HealthStatsSnapshot) this.instance;
        HealthStatsSnapshot defaultInstance = HealthStatsSnapshot.DEFAULT_INSTANCE;
        Internal.ProtobufList specList = networkInfo2.syncs;
        if (!specList.isModifiable()) {
            int size = specList.size();
            networkInfo2.syncs = specList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        addAll(iterable, networkInfo2.syncs);
    }

    /**
     * Same copy-then-append steps, applied to jobs.
     */
    public final void addAllJobs(Iterable iterable) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        HealthStatsSnapshot networkInfo2 = (HealthStatsSnapshot) this.instance;
        HealthStatsSnapshot defaultInstance = HealthStatsSnapshot.DEFAULT_INSTANCE;
        Internal.ProtobufList specList = networkInfo2.jobs;
        if (!specList.isModifiable()) {
            int size = specList.size();
            networkInfo2.jobs = specList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        addAll(iterable, networkInfo2.jobs);
    }

    public final void setBluetoothRxPackets(long j) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        HealthStatsSnapshot networkInfo2 = (HealthStatsSnapshot) this.instance;
        HealthStatsSnapshot defaultInstance = HealthStatsSnapshot.DEFAULT_INSTANCE;
        // 32768 is bit 15 of bitField1 and records that bluetoothRxPackets has been set. The bit
        // and the value go to the same mutable instance.
        networkInfo2.bitField1 |= 32768;
        networkInfo2.bluetoothRxPackets = j;
    }

    public final void setBluetoothTxPackets(long j) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        HealthStatsSnapshot networkInfo2 = (HealthStatsSnapshot) this.instance;
        HealthStatsSnapshot defaultInstance = HealthStatsSnapshot.DEFAULT_INSTANCE;
        // 65536 is bit 16, the presence bit just above the one for bluetoothRxPackets.
        networkInfo2.bitField1 |= 65536;
        networkInfo2.bluetoothTxPackets = j;
    }

    public final void setCpuPowerMams(long j) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        HealthStatsSnapshot networkInfo2 = (HealthStatsSnapshot) this.instance;
        HealthStatsSnapshot defaultInstance = HealthStatsSnapshot.DEFAULT_INSTANCE;
        // 1048576 is bit 20 of bitField1, the presence bit for cpuPowerMams.
        networkInfo2.bitField1 |= 1048576;
        networkInfo2.cpuPowerMams = j;
    }

    /**
     * Replaces the sensor at index i. The index must already exist, because List.set throws
     * IndexOutOfBoundsException instead of appending.
     */
    public final void setSensorAt(int i, Timing timing) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        HealthStatsSnapshot networkInfo2 = (HealthStatsSnapshot) this.instance;
        HealthStatsSnapshot defaultInstance = HealthStatsSnapshot.DEFAULT_INSTANCE;
        // getClass() throws NullPointerException for a null timing, before any list is copied or
        // changed.
        timing.getClass();
        Internal.ProtobufList specList = networkInfo2.sensors;
        // Same immutable-to-mutable swap as in the bulk adders, so set does not write into a list
        // that another message still holds.
        if (!specList.isModifiable()) {
            int size = specList.size();
            networkInfo2.sensors = specList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        networkInfo2.sensors.set(i, timing);
    }

    public final void setMobileRadioActive(Timing timing) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        HealthStatsSnapshot networkInfo2 = (HealthStatsSnapshot) this.instance;
        HealthStatsSnapshot defaultInstance = HealthStatsSnapshot.DEFAULT_INSTANCE;
        // The nested message is stored by reference, then bit 17 (131072) marks it present.
        networkInfo2.mobileRadioActive = timing;
        networkInfo2.bitField1 |= 131072;
    }

    /**
     * Same index rule as setSensorAt: i must name an existing element of processes.
     */
    public final void setProcessAt(int i, Timing timing) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        HealthStatsSnapshot networkInfo2 = (HealthStatsSnapshot) this.instance;
        HealthStatsSnapshot defaultInstance = HealthStatsSnapshot.DEFAULT_INSTANCE;
        timing.getClass();
        Internal.ProtobufList specList = networkInfo2.processes;
        if (!specList.isModifiable()) {
            int size = specList.size();
            networkInfo2.processes = specList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        networkInfo2.processes.set(i, timing);
    }

    /**
     * Same null check, list copy and index rule as setSensorAt, applied to wakelocksPartial.
     */
    public final void setWakelockPartialAt(int i, Timing timing) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        HealthStatsSnapshot networkInfo2 = (HealthStatsSnapshot) this.instance;
        HealthStatsSnapshot defaultInstance = HealthStatsSnapshot.DEFAULT_INSTANCE;
        timing.getClass();
        Internal.ProtobufList specList = networkInfo2.wakelocksPartial;
        if (!specList.isModifiable()) {
            int size = specList.size();
            networkInfo2.wakelocksPartial = specList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        networkInfo2.wakelocksPartial.set(i, timing);
    }

    public final void setSystemCpuTimeMs(long j) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        HealthStatsSnapshot networkInfo2 = (HealthStatsSnapshot) this.instance;
        HealthStatsSnapshot defaultInstance = HealthStatsSnapshot.DEFAULT_INSTANCE;
        // 524288 is bit 19. setUserCpuTimeMs uses bit 18, just below it.
        networkInfo2.bitField1 |= 524288;
        networkInfo2.systemCpuTimeMs = j;
    }

    public final void setUserCpuTimeMs(long j) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        HealthStatsSnapshot networkInfo2 = (HealthStatsSnapshot) this.instance;
        HealthStatsSnapshot defaultInstance = HealthStatsSnapshot.DEFAULT_INSTANCE;
        // 262144 is bit 18 of bitField1, the presence bit for userCpuTimeMs.
        networkInfo2.bitField1 |= 262144;
        networkInfo2.userCpuTimeMs = j;
    }

    /**
     * Same null check, list copy and index rule as setSensorAt, applied to wakelocksWindow.
     */
    public final void setWakelockWindowAt(int i, Timing timing) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        HealthStatsSnapshot networkInfo2 = (HealthStatsSnapshot) this.instance;
        HealthStatsSnapshot defaultInstance = HealthStatsSnapshot.DEFAULT_INSTANCE;
        timing.getClass();
        Internal.ProtobufList specList = networkInfo2.wakelocksWindow;
        if (!specList.isModifiable()) {
            int size = specList.size();
            networkInfo2.wakelocksWindow = specList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        networkInfo2.wakelocksWindow.set(i, timing);
    }

    /**
     * Same null check, list copy and index rule as setSensorAt, applied to wakelocksDraw.
     */
    public final void setWakelockDrawAt(int i, Timing timing) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        HealthStatsSnapshot networkInfo2 = (HealthStatsSnapshot) this.instance;
        HealthStatsSnapshot defaultInstance = HealthStatsSnapshot.DEFAULT_INSTANCE;
        timing.getClass();
        Internal.ProtobufList specList = networkInfo2.wakelocksDraw;
        if (!specList.isModifiable()) {
            int size = specList.size();
            networkInfo2.wakelocksDraw = specList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        networkInfo2.wakelocksDraw.set(i, timing);
    }

    /**
     * Same null check, list copy and index rule as setSensorAt, applied to syncs.
     */
    public final void setSyncAt(int i, Timing timing) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        HealthStatsSnapshot networkInfo2 = (HealthStatsSnapshot) this.instance;
        HealthStatsSnapshot defaultInstance = HealthStatsSnapshot.DEFAULT_INSTANCE;
        timing.getClass();
        Internal.ProtobufList specList = networkInfo2.syncs;
        if (!specList.isModifiable()) {
            int size = specList.size();
            networkInfo2.syncs = specList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        networkInfo2.syncs.set(i, timing);
    }

    /**
     * Same null check, list copy and index rule as setSensorAt, applied to jobs.
     */
    public final void setJobAt(int i, Timing timing) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        HealthStatsSnapshot networkInfo2 = (HealthStatsSnapshot) this.instance;
        HealthStatsSnapshot defaultInstance = HealthStatsSnapshot.DEFAULT_INSTANCE;
        timing.getClass();
        Internal.ProtobufList specList = networkInfo2.jobs;
        if (!specList.isModifiable()) {
            int size = specList.size();
            networkInfo2.jobs = specList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        networkInfo2.jobs.set(i, timing);
    }

    public final void setWifiRxPackets(long j) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        HealthStatsSnapshot networkInfo2 = (HealthStatsSnapshot) this.instance;
        HealthStatsSnapshot defaultInstance = HealthStatsSnapshot.DEFAULT_INSTANCE;
        // 8192 is bit 13. wifiTxPackets takes bit 14 next, and the Bluetooth counters continue at
        // 15 and 16.
        networkInfo2.bitField1 |= 8192;
        networkInfo2.wifiRxPackets = j;
    }

    public final void setWifiTxPackets(long j) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        HealthStatsSnapshot networkInfo2 = (HealthStatsSnapshot) this.instance;
        HealthStatsSnapshot defaultInstance = HealthStatsSnapshot.DEFAULT_INSTANCE;
        // 16384 is bit 14 of bitField1, the presence bit for wifiTxPackets.
        networkInfo2.bitField1 |= 16384;
        networkInfo2.wifiTxPackets = j;
    }

    public final Timing getSensor(int i) {
        // Reads skip copyOnWrite because they need no mutable copy. An out-of-range i throws from
        // List.get.
        return (Timing) ((HealthStatsSnapshot) this.instance).sensors.get(i);
    }

    public final Timing getProcess(int i) {
        // Same direct read as getSensor, on processes. It returns whatever element was last set or
        // appended at i.
        return (Timing) ((HealthStatsSnapshot) this.instance).processes.get(i);
    }

    public final Timing getWakelockPartial(int i) {
        return (Timing) ((HealthStatsSnapshot) this.instance).wakelocksPartial.get(i);
    }

    public final Timing getWakelockWindow(int i) {
        return (Timing) ((HealthStatsSnapshot) this.instance).wakelocksWindow.get(i);
    }

    public final Timing getWakelockDraw(int i) {
        return (Timing) ((HealthStatsSnapshot) this.instance).wakelocksDraw.get(i);
    }

    public final Timing getSync(int i) {
        return (Timing) ((HealthStatsSnapshot) this.instance).syncs.get(i);
    }

    public final Timing getJob(int i) {
        return (Timing) ((HealthStatsSnapshot) this.instance).jobs.get(i);
    }


    /**
     * Appends to sensors with the same steps as the other bulk adders. An empty iterable still
     * copies an immutable list into a new one of capacity 10.
     */
    public final void addAllSensors(Iterable iterable) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        HealthStatsSnapshot networkInfo2 = (HealthStatsSnapshot) this.instance;
        HealthStatsSnapshot defaultInstance = HealthStatsSnapshot.DEFAULT_INSTANCE;
        Internal.ProtobufList specList = networkInfo2.sensors;
        if (!specList.isModifiable()) {
            int size = specList.size();
            networkInfo2.sensors = specList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        addAll(iterable, networkInfo2.sensors);
    }

    /**
     * Same copy-then-append steps, applied to processes.
     */
    public final void addAllProcesses(Iterable iterable) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        HealthStatsSnapshot networkInfo2 = (HealthStatsSnapshot) this.instance;
        HealthStatsSnapshot defaultInstance = HealthStatsSnapshot.DEFAULT_INSTANCE;
        Internal.ProtobufList specList = networkInfo2.processes;
        if (!specList.isModifiable()) {
            int size = specList.size();
            networkInfo2.processes = specList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        addAll(iterable, networkInfo2.processes);
    }

    /**
     * Same copy-then-append steps, applied to packages.
     */
    public final void addAllPackages(Iterable iterable) {
        if ((this.instance.memoizedState & -2147483648) == 0) {
            copyOnWrite();
        }
        HealthStatsSnapshot networkInfo2 = (HealthStatsSnapshot) this.instance;
        HealthStatsSnapshot defaultInstance = HealthStatsSnapshot.DEFAULT_INSTANCE;
        Internal.ProtobufList specList = networkInfo2.packages;
        if (!specList.isModifiable()) {
            int size = specList.size();
            networkInfo2.packages = specList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        addAll(iterable, networkInfo2.packages);
    }

    public HealthStatsSnapshotBuilder() {
        // Starts from the message's default instance. The mutable-bit check in each mutator makes
        // writes land on a mutable copy, not on the shared default.
        super(HealthStatsSnapshot.DEFAULT_INSTANCE);
    }
}
