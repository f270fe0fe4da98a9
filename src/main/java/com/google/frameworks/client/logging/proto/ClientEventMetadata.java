package com.google.frameworks.client.logging.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ClientEventMetadata extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private ClientEventMetadata() {
    }
    public int bitField0_;
    public ClientInfo clientInfo_;
    public ClientRelease releaseType_;

    @Override
    public final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int method, Object arg) {
        if (method == 0) {
            throw null;
        }
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"bitField0_", "clientInfo_", "releaseType_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0002\u0006\u0002\u0000\u0000\u0000\u0002\t\u0000\u0006\t\u0001", objects);
            case 3:
                return new ClientEventMetadata();
            case 4:
                return new GeneratedMessageLite.Builder((short[][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ClientEventMetadata.class) {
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

    public static final ClientEventMetadata DEFAULT_INSTANCE = new ClientEventMetadata();
    private static volatile Parser PARSER;

    static {
        GeneratedMessageLite.defaultInstanceMap.put(ClientEventMetadata.class, DEFAULT_INSTANCE);
    }
}
