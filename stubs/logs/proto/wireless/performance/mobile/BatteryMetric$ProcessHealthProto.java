// Stand-in for the vendor performance log message BatteryMetric.ProcessHealthProto: one process's CPU times, starts, crashes, ANRs and foreground time.
// The fields are the ones the project's battery metric code reads and writes, numbered in the order
// of their presence bits.
package logs.proto.wireless.performance.mobile;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class BatteryMetric$ProcessHealthProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final BatteryMetric$ProcessHealthProto DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int bitField0_;
    public long userTimeMs_;
    public long systemTimeMs_;
    public long startsCount_;
    public long crashesCount_;
    public long anrCount_;
    public long foregroundMs_;
    /**
     * An unset name_ reads as null here, and every field is public. The real class keeps them
     * private, and its getName() returns the HashedString default instance rather than null.
     */
    public BatteryMetric$HashedString name_;

    static {
        BatteryMetric$ProcessHealthProto defaultInstance = new BatteryMetric$ProcessHealthProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.defaultInstanceMap.put(BatteryMetric$ProcessHealthProto.class, defaultInstance);
    }

    private BatteryMetric$ProcessHealthProto() {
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
                        "\1\7\0\1\1\7\7\0\0\0\1\2\0\2\2\1\3\2\2\4\2\3\5\2\4\6\2\5\7\11\6",
                        new Object[]{"bitField0_", "userTimeMs_", "systemTimeMs_", "startsCount_", "crashesCount_", "anrCount_", "foregroundMs_", "name_"});
            case 3:
                return new BatteryMetric$ProcessHealthProto();
            case 4:
                return new BatteryMetric$ProcessHealthProto$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (BatteryMetric$ProcessHealthProto.class) {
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
