// Stand-in for the vendor performance log message BatteryMetric.PackageHealthProto: one package's service stats and wakeup alarm counts.
// The fields are the ones the project's battery metric code reads and writes, numbered in the order
// of their presence bits.
package logs.proto.wireless.performance.mobile;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class BatteryMetric$PackageHealthProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final BatteryMetric$PackageHealthProto DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int bitField0_;
    /**
     * Until something sets it, name_ is null in this stub. The real class hides the field behind
     * getName(), which gives the HashedString default instance when the field is unset.
     */
    public BatteryMetric$HashedString name_;
    public Internal.ProtobufList statsServices_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.ProtobufList wakeupAlarmsCount_ = GeneratedMessageLite.emptyProtobufList();

    static {
        BatteryMetric$PackageHealthProto defaultInstance = new BatteryMetric$PackageHealthProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.defaultInstanceMap.put(BatteryMetric$PackageHealthProto.class, defaultInstance);
    }

    private BatteryMetric$PackageHealthProto() {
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
                        "\1\3\0\1\1\3\3\0\2\0\1\11\0\2\33\3\33",
                        new Object[]{"bitField0_", "name_", "statsServices_", BatteryMetric$ServiceHealthProto.class, "wakeupAlarmsCount_", BatteryMetric$Counter.class});
            case 3:
                return new BatteryMetric$PackageHealthProto();
            case 4:
                return new BatteryMetric$PackageHealthProto$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (BatteryMetric$PackageHealthProto.class) {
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
