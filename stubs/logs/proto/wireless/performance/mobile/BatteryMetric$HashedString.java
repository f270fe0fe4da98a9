// Stand-in for the vendor performance log message BatteryMetric.HashedString: a name sent either as its hash or as the plain text.
// The fields are the ones the project's battery metric code reads and writes, numbered in the order
// of their presence bits.
package logs.proto.wireless.performance.mobile;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class BatteryMetric$HashedString extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final BatteryMetric$HashedString DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int bitField0_;
    public long hash_;
    public String unhashedName_ = "";

    static {
        BatteryMetric$HashedString defaultInstance = new BatteryMetric$HashedString();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.defaultInstanceMap.put(BatteryMetric$HashedString.class, defaultInstance);
    }

    private BatteryMetric$HashedString() {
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
                        "\1\2\0\1\1\2\2\0\0\0\1\2\0\2\10\1",
                        new Object[]{"bitField0_", "hash_", "unhashedName_"});
            case 3:
                return new BatteryMetric$HashedString();
            case 4:
                return new BatteryMetric$HashedString$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (BatteryMetric$HashedString.class) {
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
