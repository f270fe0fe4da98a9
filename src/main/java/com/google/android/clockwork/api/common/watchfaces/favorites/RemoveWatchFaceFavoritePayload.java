package com.google.android.clockwork.api.common.watchfaces.favorites;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Int32Value;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class RemoveWatchFaceFavoritePayload extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final RemoveWatchFaceFavoritePayload DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public Int32Value fallbackFavoriteId_;
    public Int32Value favoriteId_;
    public Int32Value requestId_;

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t", new Object[]{"requestId_", "favoriteId_", "fallbackFavoriteId_"});
            case 3:
                return new RemoveWatchFaceFavoritePayload();
            case 4:
                return new RemoveWatchFaceFavoritePayload$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (RemoveWatchFaceFavoritePayload.class) {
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

    public boolean hasFallbackFavoriteId() {
        return fallbackFavoriteId_ != null;
    }

    public Int32Value getFallbackFavoriteId() {
        return fallbackFavoriteId_ == null ? Int32Value.DEFAULT_INSTANCE : fallbackFavoriteId_;
    }

    public static RemoveWatchFaceFavoritePayload parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return (RemoveWatchFaceFavoritePayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    static {
        RemoveWatchFaceFavoritePayload defaultInstance = new RemoveWatchFaceFavoritePayload();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.defaultInstanceMap.put(RemoveWatchFaceFavoritePayload.class, defaultInstance);
    }

    private RemoveWatchFaceFavoritePayload() {
    }
}
