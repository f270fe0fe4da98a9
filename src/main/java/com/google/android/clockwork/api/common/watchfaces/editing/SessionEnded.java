package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.StringValue;

public final class SessionEnded extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final SessionEnded DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public StringValue sessionToken_;
    public int statusCode_;

    static {
        SessionEnded sessionEnded = new SessionEnded();
        DEFAULT_INSTANCE = sessionEnded;
        GeneratedMessageLite.defaultInstanceMap.put(SessionEnded.class, sessionEnded);
    }

    // Protobuf-lite dispatch: message info, new instance, builder, default instance and parser.
    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1) {
        Parser parser;
        int methodIndex = methodToInvoke - 1;
        if (methodIndex != 0) {
            if (methodIndex == 2) {
                Object[] objects = {"sessionToken_", "statusCode_"};
                SessionEnded sessionEnded = DEFAULT_INSTANCE;
                return new RawMessageInfo(sessionEnded, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\f", objects);
            } else if (methodIndex != 3) {
                if (methodIndex == 4) {
                    return new SessionEnded$Builder();
                }
                if (methodIndex != 5) {
                    if (methodIndex == 6) {
                        Parser currentParser = PARSER;
                        if (currentParser == null) {
                            synchronized (SessionEnded.class) {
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
                return new SessionEnded();
            }
        }
        return (byte) 1;
    }

    public static SessionEnded$Builder newBuilder() {
        return new SessionEnded$Builder();
    }
}
