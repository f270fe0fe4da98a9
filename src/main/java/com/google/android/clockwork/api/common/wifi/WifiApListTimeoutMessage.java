package com.google.android.clockwork.api.common.wifi;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class WifiApListTimeoutMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final WifiApListTimeoutMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int bitField0_;
    public String path_ = "/wifi/ap_list/timeout";

    static {
        WifiApListTimeoutMessage wifiApListTimeoutMessage = new WifiApListTimeoutMessage();
        DEFAULT_INSTANCE = wifiApListTimeoutMessage;
        GeneratedMessageLite.defaultInstanceMap.put(WifiApListTimeoutMessage.class, wifiApListTimeoutMessage);
    }

    private WifiApListTimeoutMessage() {
    }

    @Override
    protected final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int method, Object obj) {
        Parser parser;
        // Method codes start at 1; 0 is rejected.
        if (method == 0) {
            throw null;
        }
        switch (method - 1) {
            case 0:
                Object obj2 = (byte) 1;
                return obj2;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[]{"bitField0_", "path_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\b\0", objArr);
            case 3:
                return new WifiApListTimeoutMessage();
            case 4:
                return new GeneratedMessageLite.Builder((boolean[][]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                parser = PARSER;
                if (parser == null) {
                    synchronized (WifiApListTimeoutMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            Parser abstractParser = new AbstractParser(DEFAULT_INSTANCE);
                            Parser parser2 = abstractParser;
                            PARSER = parser2;
                            parser = parser2;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
