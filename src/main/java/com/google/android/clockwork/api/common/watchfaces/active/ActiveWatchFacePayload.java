package com.google.android.clockwork.api.common.watchfaces.active;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Int32Value;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.StringValue;

public final class ActiveWatchFacePayload extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ActiveWatchFacePayload DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public StringValue componentName_;
    public Int32Value favoriteId_;

    public static ActiveWatchFacePayload$Builder newBuilder() {
        return new ActiveWatchFacePayload$Builder();
    }


    static {
        ActiveWatchFacePayload activeWatchFacePayload = new ActiveWatchFacePayload();
        DEFAULT_INSTANCE = activeWatchFacePayload;
        GeneratedMessageLite.defaultInstanceMap.put(ActiveWatchFacePayload.class, activeWatchFacePayload);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"componentName_", "favoriteId_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t", objArr);
            case 3:
                return new ActiveWatchFacePayload();
            case 4:
                return new ActiveWatchFacePayload$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ActiveWatchFacePayload.class) {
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
