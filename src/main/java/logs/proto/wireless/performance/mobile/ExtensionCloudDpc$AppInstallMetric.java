package logs.proto.wireless.performance.mobile;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class ExtensionCloudDpc$AppInstallMetric extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final ExtensionCloudDpc$AppInstallMetric DEFAULT_INSTANCE = new ExtensionCloudDpc$AppInstallMetric();
    public int bitField0_;
    public int numOfPackagesToInstall_;
    public int numOfPackagesInstalled_;
    public int millisecondsSinceInstallWindowStart_;
    public Internal.ProtobufList installEvent_ = ProtobufArrayList.EMPTY_LIST;

    static {
        GeneratedMessageLite.defaultInstanceMap.put(ExtensionCloudDpc$AppInstallMetric.class, DEFAULT_INSTANCE);
    }

    private ExtensionCloudDpc$AppInstallMetric() {}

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
                return new ExtensionCloudDpc$AppInstallMetric();
            }
            case 4: {
                return new GeneratedMessageLite.Builder((char[][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][]) null);
            }
            case 2: {
                final Object[] array = { "bitField0_", "numOfPackagesToInstall_", "numOfPackagesInstalled_", "millisecondsSinceInstallWindowStart_", "installEvent_", ExtensionCloudDpc$InstallEvent.class };
                final String info = "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u0004\u0000\u0002\u0004\u0001\u0003\u0004\u0002\u0004\u001b";
                final ExtensionCloudDpc$AppInstallMetric defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, info, array);
            }
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ExtensionCloudDpc$AppInstallMetric.class) {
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
