// Stand-in for the vendor performance log message BatteryMetric.UidHealthProto: an app uid's battery-relevant health stats, as the platform HealthStats reports them.
// The fields are the ones the project's battery metric code reads and writes, numbered in the order
// of their presence bits.
package logs.proto.wireless.performance.mobile;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * Holds a uid's health stats as a protobuf-lite message whose presence bits live in two int words.
 * bitField0_ takes the first 32 fields in declaration order, so processStateBackgroundMs, the
 * 32nd, sets the sign bit Integer.MIN_VALUE; bitField1_ carries on from processStateCachedMs at
 * 0x1 up to cpuPowerMams at 0x100000. Each setter stores its value and sets its bit, and the has
 * methods test those bits. dynamicMethod gives the runtime the schema, new instances, builders,
 * the default instance and a parser that is created once under a class lock.
 */
public final class BatteryMetric$UidHealthProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final BatteryMetric$UidHealthProto DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int bitField0_;
    public int bitField1_;
    public long realtimeBatteryMs_;
    public long uptimeBatteryMs_;
    public long realtimeScreenOffBatteryMs_;
    public long uptimeScreenOffBatteryMs_;
    public BatteryMetric$Timer gpsSensor_;
    public long wifiIdleMs_;
    public long wifiRxMs_;
    public long wifiTxMs_;
    public long wifiPowerMams_;
    public long bluetoothIdleMs_;
    public long bluetoothRxMs_;
    public long bluetoothTxMs_;
    public long bluetoothPowerMams_;
    public long mobileIdleMs_;
    public long mobileRxMs_;
    public long mobileTxMs_;
    public long mobilePowerMams_;
    public long wifiRunningMs_;
    public long wifiFullLockMs_;
    public BatteryMetric$Timer wifiScan_;
    public long wifiMulticastMs_;
    public BatteryMetric$Timer audio_;
    public BatteryMetric$Timer video_;
    public BatteryMetric$Timer flashlight_;
    public BatteryMetric$Timer camera_;
    public BatteryMetric$Timer foregroundActivity_;
    public BatteryMetric$Timer bluetoothScan_;
    public BatteryMetric$Timer processStateTopMs_;
    public BatteryMetric$Timer processStateForegroundServiceMs_;
    public BatteryMetric$Timer processStateTopSleepingMs_;
    public BatteryMetric$Timer processStateForegroundMs_;
    public BatteryMetric$Timer processStateBackgroundMs_;
    public BatteryMetric$Timer processStateCachedMs_;
    public BatteryMetric$Timer vibrator_;
    public long otherUserActivityCount_;
    public long buttonUserActivityCount_;
    public long touchUserActivityCount_;
    public long mobileRxBytes_;
    public long mobileTxBytes_;
    public long wifiRxBytes_;
    public long wifiTxBytes_;
    public long bluetoothRxBytes_;
    public long bluetoothTxBytes_;
    public long mobileRxPackets_;
    public long mobileTxPackets_;
    public long wifiRxPackets_;
    public long wifiTxPackets_;
    public long bluetoothRxPackets_;
    public long bluetoothTxPackets_;
    public BatteryMetric$Timer mobileRadioActive_;
    public long userCpuTimeMs_;
    public long systemCpuTimeMs_;
    public long cpuPowerMams_;
    public Internal.ProtobufList wakelocksFull_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.ProtobufList wakelocksPartial_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.ProtobufList wakelocksWindow_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.ProtobufList wakelocksDraw_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.ProtobufList syncs_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.ProtobufList jobs_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.ProtobufList sensors_ = GeneratedMessageLite.emptyProtobufList();
    /** Per-pid stats: read for emptiness only; this stand-in's schema does not carry them, so it stays empty. */
    public Internal.ProtobufList statsPids_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.ProtobufList statsProcesses_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.ProtobufList statsPackages_ = GeneratedMessageLite.emptyProtobufList();

    static {
        BatteryMetric$UidHealthProto defaultInstance = new BatteryMetric$UidHealthProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.defaultInstanceMap.put(BatteryMetric$UidHealthProto.class, defaultInstance);
    }

    private BatteryMetric$UidHealthProto() {
    }

    /**
     * This setter, like the other timer setters, stores even a null value and still sets the
     * field's presence bit. Setters generated by protobuf-lite throw NullPointerException on a
     * null message value.
     */
    public final void setAudio(BatteryMetric$Timer value) {
        this.audio_ = value;
        this.bitField0_ |= 0x200000;
    }
    public final void setBluetoothIdleMs(long value) {
        this.bluetoothIdleMs_ = value;
        this.bitField0_ |= 0x200;
    }
    public final void setBluetoothPowerMams(long value) {
        this.bluetoothPowerMams_ = value;
        this.bitField0_ |= 0x1000;
    }
    public final void setBluetoothRxBytes(long value) {
        this.bluetoothRxBytes_ = value;
        this.bitField1_ |= 0x200;
    }
    public final void setBluetoothRxMs(long value) {
        this.bluetoothRxMs_ = value;
        this.bitField0_ |= 0x400;
    }
    public final void setBluetoothScan(BatteryMetric$Timer value) {
        this.bluetoothScan_ = value;
        this.bitField0_ |= 0x4000000;
    }
    public final void setBluetoothTxBytes(long value) {
        this.bluetoothTxBytes_ = value;
        this.bitField1_ |= 0x400;
    }
    public final void setBluetoothTxMs(long value) {
        this.bluetoothTxMs_ = value;
        this.bitField0_ |= 0x800;
    }
    public final void setButtonUserActivityCount(long value) {
        this.buttonUserActivityCount_ = value;
        this.bitField1_ |= 0x8;
    }
    public final void setCamera(BatteryMetric$Timer value) {
        this.camera_ = value;
        this.bitField0_ |= 0x1000000;
    }
    public final void setFlashlight(BatteryMetric$Timer value) {
        this.flashlight_ = value;
        this.bitField0_ |= 0x800000;
    }
    public final void setForegroundActivity(BatteryMetric$Timer value) {
        this.foregroundActivity_ = value;
        this.bitField0_ |= 0x2000000;
    }
    public final void setMobileIdleMs(long value) {
        this.mobileIdleMs_ = value;
        this.bitField0_ |= 0x2000;
    }
    public final void setMobilePowerMams(long value) {
        this.mobilePowerMams_ = value;
        this.bitField0_ |= 0x10000;
    }
    public final void setMobileRxBytes(long value) {
        this.mobileRxBytes_ = value;
        this.bitField1_ |= 0x20;
    }
    public final void setMobileRxMs(long value) {
        this.mobileRxMs_ = value;
        this.bitField0_ |= 0x4000;
    }
    public final void setMobileRxPackets(long value) {
        this.mobileRxPackets_ = value;
        this.bitField1_ |= 0x800;
    }
    public final void setMobileTxBytes(long value) {
        this.mobileTxBytes_ = value;
        this.bitField1_ |= 0x40;
    }
    public final void setMobileTxMs(long value) {
        this.mobileTxMs_ = value;
        this.bitField0_ |= 0x8000;
    }
    public final void setOtherUserActivityCount(long value) {
        this.otherUserActivityCount_ = value;
        this.bitField1_ |= 0x4;
    }
    public final void setProcessStateBackgroundMs(BatteryMetric$Timer value) {
        this.processStateBackgroundMs_ = value;
        this.bitField0_ |= Integer.MIN_VALUE;
    }
    public final void setProcessStateCachedMs(BatteryMetric$Timer value) {
        this.processStateCachedMs_ = value;
        this.bitField1_ |= 0x1;
    }
    public final void setProcessStateForegroundMs(BatteryMetric$Timer value) {
        this.processStateForegroundMs_ = value;
        this.bitField0_ |= 0x40000000;
    }
    public final void setProcessStateForegroundServiceMs(BatteryMetric$Timer value) {
        this.processStateForegroundServiceMs_ = value;
        this.bitField0_ |= 0x10000000;
    }
    public final void setProcessStateTopMs(BatteryMetric$Timer value) {
        this.processStateTopMs_ = value;
        this.bitField0_ |= 0x8000000;
    }
    public final void setProcessStateTopSleepingMs(BatteryMetric$Timer value) {
        this.processStateTopSleepingMs_ = value;
        this.bitField0_ |= 0x20000000;
    }
    public final void setTouchUserActivityCount(long value) {
        this.touchUserActivityCount_ = value;
        this.bitField1_ |= 0x10;
    }
    public final void setVibrator(BatteryMetric$Timer value) {
        this.vibrator_ = value;
        this.bitField1_ |= 0x2;
    }
    public final void setVideo(BatteryMetric$Timer value) {
        this.video_ = value;
        this.bitField0_ |= 0x400000;
    }
    public final void setWifiFullLockMs(long value) {
        this.wifiFullLockMs_ = value;
        this.bitField0_ |= 0x40000;
    }
    public final void setWifiMulticastMs(long value) {
        this.wifiMulticastMs_ = value;
        this.bitField0_ |= 0x100000;
    }
    public final void setWifiPowerMams(long value) {
        this.wifiPowerMams_ = value;
        this.bitField0_ |= 0x100;
    }
    public final void setWifiRunningMs(long value) {
        this.wifiRunningMs_ = value;
        this.bitField0_ |= 0x20000;
    }
    public final void setWifiRxBytes(long value) {
        this.wifiRxBytes_ = value;
        this.bitField1_ |= 0x80;
    }
    public final void setWifiScan(BatteryMetric$Timer value) {
        this.wifiScan_ = value;
        this.bitField0_ |= 0x80000;
    }
    public final void setWifiTxBytes(long value) {
        this.wifiTxBytes_ = value;
        this.bitField1_ |= 0x100;
    }
    public final void setWifiTxMs(long value) {
        this.wifiTxMs_ = value;
        this.bitField0_ |= 0x80;
    }
    public final boolean hasMobileRadioActive() {
        return (this.bitField1_ & 0x20000) != 0;
    }
    public final boolean hasCpuPowerMams() {
        return (this.bitField1_ & 0x100000) != 0;
    }
    public final boolean hasSystemCpuTimeMs() {
        return (this.bitField1_ & 0x80000) != 0;
    }
    public final boolean hasUserCpuTimeMs() {
        return (this.bitField1_ & 0x40000) != 0;
    }
    /** The timer, or the default instance when none is set. */
    public final BatteryMetric$Timer getMobileRadioActive() {
        return this.mobileRadioActive_ == null ? BatteryMetric$Timer.DEFAULT_INSTANCE : this.mobileRadioActive_;
    }
    /** The runtime dispatch, open to the battery metric code (it asks for new builders through it). */
    @Override
    public final Object dynamicMethod(int method, Object arg) {
        return dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(method, arg);
    }

    // Dispatches the protobuf-lite runtime operations; method is the 1-based operation index.
    @Override
    protected final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int method, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "\1\76\0\2\1\76\76\0\11\0\1\2\0\2\2\1\3\2\2\4\2\3\5\11\4\6\2\5\7\2\6\10\2\7\11\2\10\12\2\11\13\2\12\14\2\13\15\2\14\16\2\15\17\2\16\20\2\17\21\2\20\22\2\21\23\2\22\24\11\23\25\2\24\26\11\25\27\11\26\30\11\27\31\11\30\32\11\31\33\11\32\34\11\33\35\11\34\36\11\35\37\11\36\40\11\37\41\11\40\42\11\41\43\2\42\44\2\43\45\2\44\46\2\45\47\2\46\50\2\47\51\2\50\52\2\51\53\2\52\54\2\53\55\2\54\56\2\55\57\2\56\60\2\57\61\2\60\62\11\61\63\2\62\64\2\63\65\2\64\66\33\67\33\70\33\71\33\72\33\73\33\74\33\75\33\76\33",
                        new Object[]{"bitField0_", "bitField1_", "realtimeBatteryMs_", "uptimeBatteryMs_", "realtimeScreenOffBatteryMs_", "uptimeScreenOffBatteryMs_", "gpsSensor_", "wifiIdleMs_", "wifiRxMs_", "wifiTxMs_", "wifiPowerMams_", "bluetoothIdleMs_", "bluetoothRxMs_", "bluetoothTxMs_", "bluetoothPowerMams_", "mobileIdleMs_", "mobileRxMs_", "mobileTxMs_", "mobilePowerMams_", "wifiRunningMs_", "wifiFullLockMs_", "wifiScan_", "wifiMulticastMs_", "audio_", "video_", "flashlight_", "camera_", "foregroundActivity_", "bluetoothScan_", "processStateTopMs_", "processStateForegroundServiceMs_", "processStateTopSleepingMs_", "processStateForegroundMs_", "processStateBackgroundMs_", "processStateCachedMs_", "vibrator_", "otherUserActivityCount_", "buttonUserActivityCount_", "touchUserActivityCount_", "mobileRxBytes_", "mobileTxBytes_", "wifiRxBytes_", "wifiTxBytes_", "bluetoothRxBytes_", "bluetoothTxBytes_", "mobileRxPackets_", "mobileTxPackets_", "wifiRxPackets_", "wifiTxPackets_", "bluetoothRxPackets_", "bluetoothTxPackets_", "mobileRadioActive_", "userCpuTimeMs_", "systemCpuTimeMs_", "cpuPowerMams_", "wakelocksFull_", BatteryMetric$Timer.class, "wakelocksPartial_", BatteryMetric$Timer.class, "wakelocksWindow_", BatteryMetric$Timer.class, "wakelocksDraw_", BatteryMetric$Timer.class, "syncs_", BatteryMetric$Timer.class, "jobs_", BatteryMetric$Timer.class, "sensors_", BatteryMetric$Timer.class, "statsProcesses_", BatteryMetric$ProcessHealthProto.class, "statsPackages_", BatteryMetric$PackageHealthProto.class});
            case 3:
                return new BatteryMetric$UidHealthProto();
            case 4:
                return new BatteryMetric$UidHealthProto$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (BatteryMetric$UidHealthProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new AbstractParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
