package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Request extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Request DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public Object request_;
    public int requestCase_;

    static {
        Request request = new Request();
        DEFAULT_INSTANCE = request;
        GeneratedMessageLite.defaultInstanceMap.put(Request.class, request);
    }

    private Request() {
        this.requestCase_ = 0;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(int i, Object obj) {
        Parser parser;
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0001\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000\u0004<\u0000\u0005<\u0000", new Object[]{"request_", "requestCase_", StartEditingSessionRequest.class, EndEditingSessionRequest.class, AbortEditingSessionRequest.class, WatchFaceScreenshotRequest.class, ComplicationScreenshotRequest.class});
            case 3:
                return new Request();
            case 4:
                return new Request$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                parser = PARSER;
                if (parser == null) {
                    synchronized (Request.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
