package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.StringValue;

public final class EndEditingSessionRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final EndEditingSessionRequest DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public WatchFaceFavoriteInfo favoriteInfo_;
    public StringValue sessionToken_;

    static {
        EndEditingSessionRequest endEditingSessionRequest = new EndEditingSessionRequest();
        DEFAULT_INSTANCE = endEditingSessionRequest;
        GeneratedMessageLite.defaultInstanceMap.put(EndEditingSessionRequest.class, endEditingSessionRequest);
    }

    private EndEditingSessionRequest() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"sessionToken_", "favoriteInfo_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t", objArr);
            case 3:
                return new EndEditingSessionRequest();
            case 4:
                return new EndEditingSessionRequest$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (EndEditingSessionRequest.class) {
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
