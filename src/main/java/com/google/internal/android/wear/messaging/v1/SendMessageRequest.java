package com.google.internal.android.wear.messaging.v1;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class SendMessageRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final SendMessageRequest DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public String content_;
    public String deviceId_;
    public String receiverPhoneNumber_;

    static {
        SendMessageRequest sendMessageRequest = new SendMessageRequest();
        DEFAULT_INSTANCE = sendMessageRequest;
        GeneratedMessageLite.defaultInstanceMap.put(SendMessageRequest.class, sendMessageRequest);
    }

    private SendMessageRequest() {
        this.deviceId_ = "";
        this.receiverPhoneNumber_ = "";
        this.content_ = "";
    }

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
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208", new Object[]{"deviceId_", "receiverPhoneNumber_", "content_"});
            case 3:
                return new SendMessageRequest();
            case 4:
                return new GeneratedMessageLite.Builder((int[][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SendMessageRequest.class) {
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
