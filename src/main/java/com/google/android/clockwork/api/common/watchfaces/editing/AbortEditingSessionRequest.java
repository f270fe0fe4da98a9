package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.StringValue;

public final class AbortEditingSessionRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final AbortEditingSessionRequest DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public StringValue sessionToken_;

    static {
        AbortEditingSessionRequest abortEditingSessionRequest = new AbortEditingSessionRequest();
        DEFAULT_INSTANCE = abortEditingSessionRequest;
        GeneratedMessageLite.defaultInstanceMap.put(AbortEditingSessionRequest.class, abortEditingSessionRequest);
    }

    private AbortEditingSessionRequest() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"sessionToken_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", objArr);
            case 3:
                return new AbortEditingSessionRequest();
            case 4:
                return new AbortEditingSessionRequest$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (AbortEditingSessionRequest.class) {
                        Parser parser2 = PARSER;
                        parser = parser2;
                        if (parser2 == null) {
                            Parser parser3 = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser3;
                            parser = parser3;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
