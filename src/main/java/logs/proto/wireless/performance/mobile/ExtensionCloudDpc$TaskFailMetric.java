package logs.proto.wireless.performance.mobile;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

import wireless.android.work.clouddpc.performance.schema.CommonEnums$TaskFailureReason;

public final class ExtensionCloudDpc$TaskFailMetric extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final ExtensionCloudDpc$TaskFailMetric DEFAULT_INSTANCE = new ExtensionCloudDpc$TaskFailMetric();
    public int bitField0_;
    public int taskFailureReason_;
    public int taskFailureErrorCode_;

    static {
        GeneratedMessageLite.defaultInstanceMap.put(ExtensionCloudDpc$TaskFailMetric.class, DEFAULT_INSTANCE);
    }

    private ExtensionCloudDpc$TaskFailMetric() {}

    @Override
    protected final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int method, Object arg) {
        // Method indices are 1-based; 0 is rejected.
        if (method == 0) {
            throw null;
        }
        switch (method - 1) {
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 3: {
                return new ExtensionCloudDpc$TaskFailMetric();
            }
            case 4: {
                return new GeneratedMessageLite.Builder((int[][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][]) null);
            }
            case 2: {
                final Object[] array = { "bitField0_", "taskFailureReason_", CommonEnums$TaskFailureReason.internalGetVerifier(), "taskFailureErrorCode_" };
                final String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0000\u0002\u0004\u0001";
                final ExtensionCloudDpc$TaskFailMetric defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, info, array);
            }
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ExtensionCloudDpc$TaskFailMetric.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new AbstractParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
}
