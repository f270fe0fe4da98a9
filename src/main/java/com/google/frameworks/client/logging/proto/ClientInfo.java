package com.google.frameworks.client.logging.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.social.clients.proto.Application;
import com.google.social.clients.proto.Device;

public final class ClientInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private ClientInfo() {
        this.applicationName_ = "";
        this.applicationVersionName_ = "";
    }
    public int applicationVersionCode_;
    public String applicationName_;
    public String applicationVersionName_;
    public int application_;
    public int device_;
    public int bitField0_;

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
                Object[] objects = new Object[]{"bitField0_", "applicationVersionCode_", "applicationName_", "applicationVersionName_", "application_", Application.internalGetVerifier(), "device_", Device.internalGetVerifier()};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0005\u0000\u0001\u0002\u0007\u0005\u0000\u0000\u0000\u0002\u0004\u0000\u0004\b\u0001\u0005\b\u0002\u0006\f\u0003\u0007\f\u0004", objects);
            case 3:
                return new ClientInfo();
            case 4:
                return new GeneratedMessageLite.Builder((boolean[][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ClientInfo.class) {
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

    public static final ClientInfo DEFAULT_INSTANCE = new ClientInfo();
    private static volatile Parser PARSER;

    static {
        GeneratedMessageLite.defaultInstanceMap.put(ClientInfo.class, DEFAULT_INSTANCE);
    }
}
