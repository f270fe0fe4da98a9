package com.google.frameworks.client.logging.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ClientRelease extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private ClientRelease() {}
    public int bitField0_;
    public int releaseTypeCase_;
    public Object releaseType_;

    @Override
    protected final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int method, Object arg) {
        if (method == 0) {
            throw null;
        }
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"releaseType_", "releaseTypeCase_", "bitField0_", ClientRelease$ClientReleaseType.internalGetVerifier()};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0001\u0001\u0006\u0007\u0002\u0000\u0000\u0000\u0006?\u0000\u0007;\u0000", objects);
            case 3:
                return new ClientRelease();
            case 4:
                return new GeneratedMessageLite.Builder((byte[][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ClientRelease.class) {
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

    public static final ClientRelease DEFAULT_INSTANCE = new ClientRelease();
    private static volatile Parser PARSER;

    static {
        GeneratedMessageLite.defaultInstanceMap.put(ClientRelease.class, DEFAULT_INSTANCE);
    }
}
