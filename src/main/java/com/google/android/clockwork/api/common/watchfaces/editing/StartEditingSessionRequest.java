package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.protobuf.BoolValue;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Int32Value;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class StartEditingSessionRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final StartEditingSessionRequest DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public BoolValue abortCurrentSession_;
    public Int32Value favoriteId_;
    public Int32Value surfaceHeight_;
    public Int32Value surfaceWidth_;

    static {
        StartEditingSessionRequest startEditingSessionRequest = new StartEditingSessionRequest();
        DEFAULT_INSTANCE = startEditingSessionRequest;
        GeneratedMessageLite.defaultInstanceMap.put(StartEditingSessionRequest.class, startEditingSessionRequest);
    }

    private StartEditingSessionRequest() {
    }

    // Protobuf-lite dispatch: message info, new instance, builder, default instance and parser.
    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1) {
        Parser parser;
        int methodIndex = methodToInvoke - 1;
        if (methodIndex != 0) {
            if (methodIndex == 2) {
                Object[] objects = {"favoriteId_", "abortCurrentSession_", "surfaceWidth_", "surfaceHeight_"};
                StartEditingSessionRequest startEditingSessionRequest = DEFAULT_INSTANCE;
                return new RawMessageInfo(startEditingSessionRequest, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t\u0004\t", objects);
            } else if (methodIndex != 3) {
                if (methodIndex == 4) {
                    return new StartEditingSessionRequest$Builder();
                }
                if (methodIndex != 5) {
                    if (methodIndex == 6) {
                        Parser currentParser = PARSER;
                        if (currentParser == null) {
                            synchronized (StartEditingSessionRequest.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                            return parser;
                        }
                        return currentParser;
                    }
                    return null;
                }
                return DEFAULT_INSTANCE;
            } else {
                return new StartEditingSessionRequest();
            }
        }
        return (byte) 1;
    }
}
