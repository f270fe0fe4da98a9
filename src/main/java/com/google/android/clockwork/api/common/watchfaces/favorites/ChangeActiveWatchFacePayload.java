package com.google.android.clockwork.api.common.watchfaces.favorites;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Int32Value;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ChangeActiveWatchFacePayload extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final ChangeActiveWatchFacePayload DEFAULT_INSTANCE;
    public Int32Value favoriteId_;
    public Int32Value requestId_;

    private ChangeActiveWatchFacePayload() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(int i, Object arg) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = {"requestId_", "favoriteId_"};
                ChangeActiveWatchFacePayload changeActiveWatchFacePayload = DEFAULT_INSTANCE;
                return new RawMessageInfo(changeActiveWatchFacePayload, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t", fields);
            case 3:
                return new ChangeActiveWatchFacePayload();
            case 4:
                return new ChangeActiveWatchFacePayload$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ChangeActiveWatchFacePayload.class) {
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

    public boolean hasRequestId() {
        return requestId_ != null;
    }

    public Int32Value getRequestId() {
        return requestId_ == null ? Int32Value.DEFAULT_INSTANCE : requestId_;
    }

    public boolean hasFavoriteId() {
        return favoriteId_ != null;
    }

    public Int32Value getFavoriteId() {
        return favoriteId_ == null ? Int32Value.DEFAULT_INSTANCE : favoriteId_;
    }

    public static ChangeActiveWatchFacePayload parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return (ChangeActiveWatchFacePayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    static {
        ChangeActiveWatchFacePayload changeActiveWatchFacePayload = new ChangeActiveWatchFacePayload();
        DEFAULT_INSTANCE = changeActiveWatchFacePayload;
        GeneratedMessageLite.defaultInstanceMap.put(ChangeActiveWatchFacePayload.class, changeActiveWatchFacePayload);
    }
}
