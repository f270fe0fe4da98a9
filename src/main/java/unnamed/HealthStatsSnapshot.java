/*
 * Lite protobuf message of scalar counters, single Timing messages and repeated lists of Timing,
 * Stats and Report. Each setter here stores its value and ORs in one presence bit. Bit indices
 * follow declaration order, from bit 3 of bitField0 through bit 31 and then from bit 0 of
 * bitField1. The has methods read the later bitField1 bits. Setters for Timing fields reject null
 * before touching any state. The runtime reaches the schema, instances, the builder, the default
 * and a lazily made parser through bT.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

/**
 * One snapshot of an app's HealthStats (battery, radio, wakelock and process counters), as
 * ProtoBundleConverter fills it from android.os.health.HealthStats and subtracts two of them.
 * Scalars and single timers carry presence bits in bitField0 and bitField1; HealthStatsSnapshotBuilder
 * builds it.
 */
public final class HealthStatsSnapshot extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final HealthStatsSnapshot DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    /**
     * Presence bits in field order. uptimeScreenOffBatteryMs is bit 3 (value 8) and
     * processStateBackgroundMs is bit 31, so once that bit is set the int is negative. Tests must
     * therefore use != 0, as the has methods do.
     */
    public int bitField0;
    /**
     * Continues where bitField0 stops: processStateCachedMs is bit 0, mobileRxPackets bit 11 and
     * cpuPowerMams bit 20.
     */
    public int bitField1;
    /**
     * Scalars read 0 until set; only the matching presence bit tells an explicit 0 from an unset
     * field.
     */
    public long realtimeBatteryMs;
    public long uptimeBatteryMs;
    public long realtimeScreenOffBatteryMs;
    public long uptimeScreenOffBatteryMs;
    /**
     * Single Timing fields stay null until their setter runs. Only mobileRadioActive has a getter
     * that turns null into the default instance.
     */
    public Timing gpsSensor;
    public long wifiIdleMs;
    public long wifiRxMs;
    public long wifiTxMs;
    public long wifiPowerMams;
    public long bluetoothIdleMs;
    public long bluetoothRxMs;
    public long bluetoothTxMs;
    public long bluetoothPowerMams;
    public long mobileIdleMs;
    public long mobileRxMs;
    public long mobileTxMs;
    public long mobilePowerMams;
    public long wifiRunningMs;
    public long wifiFullLockMs;
    public Timing wifiScan;
    public long wifiMulticastMs;
    public Timing audio;
    public Timing video;
    public Timing flashlight;
    public Timing camera;
    public Timing foregroundActivity;
    public Timing bluetoothScan;
    public Timing processStateTopMs;
    public Timing processStateForegroundServiceMs;
    public Timing processStateTopSleepingMs;
    public Timing processStateForegroundMs;
    public Timing processStateBackgroundMs;
    public Timing processStateCachedMs;
    public Timing vibrator;
    public long otherUserActivityCount;
    public long buttonUserActivityCount;
    public long touchUserActivityCount;
    public long mobileRxBytes;
    public long mobileTxBytes;
    public long wifiRxBytes;
    public long wifiTxBytes;
    public long bluetoothRxBytes;
    public long bluetoothTxBytes;
    public long mobileRxPackets;
    public long mobileTxPackets;
    public long wifiRxPackets;
    public long wifiTxPackets;
    public long bluetoothRxPackets;
    public long bluetoothTxPackets;
    public Timing mobileRadioActive;
    public long userCpuTimeMs;
    public long systemCpuTimeMs;
    public long cpuPowerMams;
    /**
     * Repeated fields start as the shared immutable EMPTY_LIST and carry no presence bits, so an
     * empty list is the only sign that nothing was recorded.
     */
    public Internal.ProtobufList wakelocksFull = ProtobufArrayList.EMPTY_LIST;
    public Internal.ProtobufList wakelocksPartial = ProtobufArrayList.EMPTY_LIST;
    public Internal.ProtobufList wakelocksWindow = ProtobufArrayList.EMPTY_LIST;
    public Internal.ProtobufList wakelocksDraw = ProtobufArrayList.EMPTY_LIST;
    public Internal.ProtobufList syncs = ProtobufArrayList.EMPTY_LIST;
    public Internal.ProtobufList jobs = ProtobufArrayList.EMPTY_LIST;
    public Internal.ProtobufList sensors = ProtobufArrayList.EMPTY_LIST;
    public Internal.ProtobufList pids = ProtobufArrayList.EMPTY_LIST;
    public Internal.ProtobufList processes = ProtobufArrayList.EMPTY_LIST;
    public Internal.ProtobufList packages = ProtobufArrayList.EMPTY_LIST;

    static {
        // Built inside the block rather than at the declaration. The final field is assigned
        // before the masking and registration below, which both need it.
        HealthStatsSnapshot info = new HealthStatsSnapshot();
        DEFAULT_INSTANCE = info;
        // Mark the default instance immutable and register it.
        info.memoizedState = info.memoizedState & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(HealthStatsSnapshot.class, info);
    }

    /**
     * Setting the same field twice leaves its bit on; no setter here ever clears a presence bit.
     * Here the bit is 8, bit 3 of bitField0.
     */
    public final void setUptimeScreenOffBatteryMs(long value) {
        this.uptimeScreenOffBatteryMs = value;
        this.bitField0 |= 8;
    }

    /**
     * getClass() serves as the null check: a null value throws NullPointerException before the
     * field or bit changes, so a failed call leaves the message as it was.
     */
    public final void setGpsSensor(Timing value) {
        value.getClass();
        this.gpsSensor = value;
        this.bitField0 |= 0x10;
    }

    /**
     * The wifi radio block uses bits 5 to 8: idle 0x20, rx 0x40, tx 0x80 and power 0x100.
     */
    public final void setWifiIdleMs(long value) {
        this.wifiIdleMs = value;
        this.bitField0 |= 0x20;
    }

    public final void setWifiRxMs(long value) {
        this.wifiRxMs = value;
        this.bitField0 |= 0x40;
    }

    public final void setWifiTxMs(long value) {
        this.wifiTxMs = value;
        this.bitField0 |= 0x80;
    }

    /**
     * The PowerMams setters sit four bits apart, one per radio: wifi bit 8, bluetooth bit 12 and
     * mobile bit 16.
     */
    public final void setWifiPowerMams(long value) {
        this.wifiPowerMams = value;
        this.bitField0 |= 0x100;
    }

    /**
     * The bluetooth block repeats the wifi layout, four bits higher, from 0x200 to 0x1000.
     */
    public final void setBluetoothIdleMs(long value) {
        this.bluetoothIdleMs = value;
        this.bitField0 |= 0x200;
    }

    public final void setBluetoothRxMs(long value) {
        this.bluetoothRxMs = value;
        this.bitField0 |= 0x400;
    }

    public final void setBluetoothTxMs(long value) {
        this.bluetoothTxMs = value;
        this.bitField0 |= 0x800;
    }

    public final void setBluetoothPowerMams(long value) {
        this.bluetoothPowerMams = value;
        this.bitField0 |= 0x1000;
    }

    /**
     * The mobile block follows at 0x2000 to 0x10000, the last of the three idle, rx, tx and power
     * runs.
     */
    public final void setMobileIdleMs(long value) {
        this.mobileIdleMs = value;
        this.bitField0 |= 0x2000;
    }

    public final void setMobileRxMs(long value) {
        this.mobileRxMs = value;
        this.bitField0 |= 0x4000;
    }

    public final void setMobileTxMs(long value) {
        this.mobileTxMs = value;
        this.bitField0 |= 0x8000;
    }

    public final void setMobilePowerMams(long value) {
        this.mobilePowerMams = value;
        this.bitField0 |= 0x10000;
    }

    public final void setWifiRunningMs(long value) {
        this.wifiRunningMs = value;
        this.bitField0 |= 0x20000;
    }

    public final void setWifiFullLockMs(long value) {
        this.wifiFullLockMs = value;
        this.bitField0 |= 0x40000;
    }

    /**
     * The first Timing among the wifi extras. Its bit 0x80000 lies between wifiFullLockMs at
     * 0x40000 and wifiMulticastMs at 0x100000, keeping declaration order.
     */
    public final void setWifiScan(Timing value) {
        value.getClass();
        this.wifiScan = value;
        this.bitField0 |= 0x80000;
    }

    public final void setWifiMulticastMs(long value) {
        this.wifiMulticastMs = value;
        this.bitField0 |= 0x100000;
    }

    public final void setAudio(Timing value) {
        value.getClass();
        this.audio = value;
        this.bitField0 |= 0x200000;
    }

    public final void setVideo(Timing value) {
        value.getClass();
        this.video = value;
        this.bitField0 |= 0x400000;
    }

    public final void setFlashlight(Timing value) {
        value.getClass();
        this.flashlight = value;
        this.bitField0 |= 0x800000;
    }

    public final void setCamera(Timing value) {
        value.getClass();
        this.camera = value;
        this.bitField0 |= 0x1000000;
    }

    public final void setForegroundActivity(Timing value) {
        value.getClass();
        this.foregroundActivity = value;
        this.bitField0 |= 0x2000000;
    }

    public final void setBluetoothScan(Timing value) {
        value.getClass();
        this.bluetoothScan = value;
        this.bitField0 |= 0x4000000;
    }

    /**
     * Process-state timings take bits 27 to 31 in bitField0, and the cached state continues in
     * bitField1.
     */
    public final void setProcessStateTopMs(Timing value) {
        value.getClass();
        this.processStateTopMs = value;
        this.bitField0 |= 0x8000000;
    }

    public final void setProcessStateForegroundServiceMs(Timing value) {
        value.getClass();
        this.processStateForegroundServiceMs = value;
        this.bitField0 |= 0x10000000;
    }

    public final void setProcessStateTopSleepingMs(Timing value) {
        value.getClass();
        this.processStateTopSleepingMs = value;
        this.bitField0 |= 0x20000000;
    }

    public final void setProcessStateForegroundMs(Timing value) {
        value.getClass();
        this.processStateForegroundMs = value;
        this.bitField0 |= 0x40000000;
    }

    /**
     * 0x80000000 is bit 31, the sign bit. If it is the only bit set, bitField0 then reads
     * -2147483648.
     */
    public final void setProcessStateBackgroundMs(Timing value) {
        value.getClass();
        this.processStateBackgroundMs = value;
        this.bitField0 |= 0x80000000;
    }

    /**
     * bitField0 has no bits left after bit 31, so presence moves to bitField1, starting again at
     * value 1.
     */
    public final void setProcessStateCachedMs(Timing value) {
        value.getClass();
        this.processStateCachedMs = value;
        this.bitField1 |= 1;
    }

    public final void setVibrator(Timing value) {
        value.getClass();
        this.vibrator = value;
        this.bitField1 |= 2;
    }

    /**
     * User activity counts use bits 2 to 4 of bitField1: other 4, button 8 and touch 0x10.
     */
    public final void setOtherUserActivityCount(long value) {
        this.otherUserActivityCount = value;
        this.bitField1 |= 4;
    }

    public final void setButtonUserActivityCount(long value) {
        this.buttonUserActivityCount = value;
        this.bitField1 |= 8;
    }

    public final void setTouchUserActivityCount(long value) {
        this.touchUserActivityCount = value;
        this.bitField1 |= 0x10;
    }

    /**
     * Byte counts use bits 5 to 10 of bitField1, in mobile, wifi, bluetooth order with rx before
     * tx.
     */
    public final void setMobileRxBytes(long value) {
        this.mobileRxBytes = value;
        this.bitField1 |= 0x20;
    }

    public final void setMobileTxBytes(long value) {
        this.mobileTxBytes = value;
        this.bitField1 |= 0x40;
    }

    public final void setWifiRxBytes(long value) {
        this.wifiRxBytes = value;
        this.bitField1 |= 0x80;
    }

    public final void setWifiTxBytes(long value) {
        this.wifiTxBytes = value;
        this.bitField1 |= 0x100;
    }

    public final void setBluetoothRxBytes(long value) {
        this.bluetoothRxBytes = value;
        this.bitField1 |= 0x200;
    }

    public final void setBluetoothTxBytes(long value) {
        this.bluetoothTxBytes = value;
        this.bitField1 |= 0x400;
    }

    /**
     * Bit 11 of bitField1; the packet has methods below test bits 14 to 16.
     */
    public final void setMobileRxPackets(long value) {
        this.mobileRxPackets = value;
        this.bitField1 |= 0x800;
    }

    /**
     * Each has method tests one bit of bitField1. It is true once a setter or the parser has set
     * that bit, even when the stored value is 0.
     */
    public final boolean hasWifiTxPackets() {
        return (this.bitField1 & 0x4000) != 0;
    }

    public final boolean hasBluetoothRxPackets() {
        return (this.bitField1 & 0x8000) != 0;
    }

    public final boolean hasBluetoothTxPackets() {
        return (this.bitField1 & 0x10000) != 0;
    }

    /**
     * Bit 17, the only single message field in bitField1 with a has method here.
     */
    public final boolean hasMobileRadioActive() {
        return (this.bitField1 & 0x20000) != 0;
    }

    /**
     * The CPU fields occupy bits 18 to 20 of bitField1, the last presence bits used.
     */
    public final boolean hasUserCpuTimeMs() {
        return (this.bitField1 & 0x40000) != 0;
    }

    public final boolean hasSystemCpuTimeMs() {
        return (this.bitField1 & 0x80000) != 0;
    }

    public final boolean hasCpuPowerMams() {
        return (this.bitField1 & 0x100000) != 0;
    }

    /**
     * Never returns null: when unset, it hands back the shared default Timing. Only
     * hasMobileRadioActive tells unset from set.
     */
    public final Timing getMobileRadioActive() {
        Timing value = this.mobileRadioActive;
        return value == null ? Timing.DEFAULT_INSTANCE : value;
    }

    /**
     * Codes are shifted down by one. Code 1 reaches case 0 and returns the byte 1, code 3 the
     * schema, code 4 a new instance and code 7 the parser.
     */
    @Override
    public final Object bT(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The object array is consumed in order against the schema string. The two
                // presence ints come first, then the field names. Each repeated message list is
                // followed by its element class. Reordering either side breaks parsing.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\1\76\0\2\1\76\76\0\11\0\1\2\0\2\2\1\3\2\2\4\2\3\5\11\4\6\2\5\7\2\6\10\2\7\11\2\10\12\2\11\13\2\12\14\2\13\15\2\14\16\2\15\17\2\16\20\2\17\21\2\20\22\2\21\23\2\22\24\11\23\25\2\24\26\11\25\27\11\26\30\11\27\31\11\30\32\11\31\33\11\32\34\11\33\35\11\34\36\11\35\37\11\36\40\11\37\41\11\40\42\11\41\43\2\42\44\2\43\45\2\44\46\2\45\47\2\46\50\2\47\51\2\50\52\2\51\53\2\52\54\2\53\55\2\54\56\2\55\57\2\56\60\2\57\61\2\60\62\11\61\63\2\62\64\2\63\65\2\64\66\33\67\33\70\33\71\33\72\33\73\33\74\33\75\33\76\33", new Object[]{"bitField0", "bitField1", "realtimeBatteryMs", "uptimeBatteryMs", "realtimeScreenOffBatteryMs", "uptimeScreenOffBatteryMs", "gpsSensor", "wifiIdleMs", "wifiRxMs", "wifiTxMs", "wifiPowerMams", "bluetoothIdleMs", "bluetoothRxMs", "bluetoothTxMs", "bluetoothPowerMams", "mobileIdleMs", "mobileRxMs", "mobileTxMs", "mobilePowerMams", "wifiRunningMs", "wifiFullLockMs", "wifiScan", "wifiMulticastMs", "audio", "video", "flashlight", "camera", "foregroundActivity", "bluetoothScan", "processStateTopMs", "processStateForegroundServiceMs", "processStateTopSleepingMs", "processStateForegroundMs", "processStateBackgroundMs", "processStateCachedMs", "vibrator", "otherUserActivityCount", "buttonUserActivityCount", "touchUserActivityCount", "mobileRxBytes", "mobileTxBytes", "wifiRxBytes", "wifiTxBytes", "bluetoothRxBytes", "bluetoothTxBytes", "mobileRxPackets", "mobileTxPackets", "wifiRxPackets", "wifiTxPackets", "bluetoothRxPackets", "bluetoothTxPackets", "mobileRadioActive", "userCpuTimeMs", "systemCpuTimeMs", "cpuPowerMams", "wakelocksFull", Timing.class, "wakelocksPartial", Timing.class, "wakelocksWindow", Timing.class, "wakelocksDraw", Timing.class, "syncs", Timing.class, "jobs", Timing.class, "sensors", Timing.class, "processes", Stats.class, "packages", Report.class});
            case 3:
                return new HealthStatsSnapshot();
            case 4:
                // Code 5 returns HealthStatsSnapshotBuilder rather than the plain
                // GeneratedMessageLite.Builder.
                return new HealthStatsSnapshotBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // The volatile read lets later calls skip the lock. The reread inside the lock
                // makes concurrent first calls share one parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (HealthStatsSnapshot.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                // Code 2 and any code outside 1 to 7 return null.
                return null;
        }
    }
}
