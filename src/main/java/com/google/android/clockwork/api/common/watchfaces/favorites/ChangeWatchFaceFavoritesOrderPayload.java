package com.google.android.clockwork.api.common.watchfaces.favorites;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Int32Value;
import com.google.protobuf.IntArrayList;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ChangeWatchFaceFavoritesOrderPayload extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final ChangeWatchFaceFavoritesOrderPayload DEFAULT_INSTANCE;
    public Internal.IntList favoriteIds_;
    public Int32Value requestId_;

    private ChangeWatchFaceFavoritesOrderPayload() {
        this.favoriteIds_ = IntArrayList.EMPTY_LIST;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(int i, Object arg) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = {"requestId_", "favoriteIds_"};
                ChangeWatchFaceFavoritesOrderPayload changeWatchFaceFavoritesOrderPayload = DEFAULT_INSTANCE;
                return new RawMessageInfo(changeWatchFaceFavoritesOrderPayload, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\t\u0002'", fields);
            case 3:
                return new ChangeWatchFaceFavoritesOrderPayload();
            case 4:
                return new ChangeWatchFaceFavoritesOrderPayload$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ChangeWatchFaceFavoritesOrderPayload.class) {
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

    public java.util.List<Integer> getFavoriteIdsList() {
        return favoriteIds_;
    }

    public static ChangeWatchFaceFavoritesOrderPayload parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return (ChangeWatchFaceFavoritesOrderPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    static {
        ChangeWatchFaceFavoritesOrderPayload changeWatchFaceFavoritesOrderPayload = new ChangeWatchFaceFavoritesOrderPayload();
        DEFAULT_INSTANCE = changeWatchFaceFavoritesOrderPayload;
        GeneratedMessageLite.defaultInstanceMap.put(ChangeWatchFaceFavoritesOrderPayload.class, changeWatchFaceFavoritesOrderPayload);
    }
}
