package logs.proto.wireless.performance.mobile;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ProcessProto$IosProcessStats extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final ProcessProto$IosProcessStats DEFAULT_INSTANCE = new ProcessProto$IosProcessStats();

    static {
        GeneratedMessageLite.defaultInstanceMap.put(ProcessProto$IosProcessStats.class, DEFAULT_INSTANCE);
    }

    private ProcessProto$IosProcessStats() {}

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
                return new ProcessProto$IosProcessStats();
            }
            case 4: {
                return new GeneratedMessageLite.Builder((float[][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][]) null);
            }
            case 2: {
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", null);
            }
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ProcessProto$IosProcessStats.class) {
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
