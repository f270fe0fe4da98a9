package com.google.android.clockwork.api.common.watchfaces.favorites;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.IntArrayList;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class WatchFaceFavoritesOrderPayload extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final WatchFaceFavoritesOrderPayload DEFAULT_INSTANCE;
    public Internal.IntList favoriteIds_ = IntArrayList.EMPTY_LIST;
    public static volatile Parser PARSER;

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001'", new Object[]{"favoriteIds_"});
            case 3:
                return new WatchFaceFavoritesOrderPayload();
            case 4:
                return new WatchFaceFavoritesOrderPayload$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (WatchFaceFavoritesOrderPayload.class) {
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

    public static WatchFaceFavoritesOrderPayload$Builder newBuilder() {
        return new WatchFaceFavoritesOrderPayload$Builder();
    }

    public java.util.List<Integer> getFavoriteIdsList() {
        return favoriteIds_;
    }


    public static WatchFaceFavoritesOrderPayload parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return (WatchFaceFavoritesOrderPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    static {
        WatchFaceFavoritesOrderPayload defaultInstance = new WatchFaceFavoritesOrderPayload();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.defaultInstanceMap.put(WatchFaceFavoritesOrderPayload.class, defaultInstance);
    }
}
