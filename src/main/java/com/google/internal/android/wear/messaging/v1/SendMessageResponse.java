package com.google.internal.android.wear.messaging.v1;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class SendMessageResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final SendMessageResponse DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int status_;

    static {
        SendMessageResponse sendMessageResponse = new SendMessageResponse();
        DEFAULT_INSTANCE = sendMessageResponse;
        GeneratedMessageLite.defaultInstanceMap.put(SendMessageResponse.class, sendMessageResponse);
    }

    private SendMessageResponse() {}

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int i, Object obj) {
        if (i == 0) {
            throw null;
        }
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\f", new Object[]{"status_"});
            case 3:
                return new SendMessageResponse();
            case 4:
                return new GeneratedMessageLite.Builder((boolean[][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SendMessageResponse.class) {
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
