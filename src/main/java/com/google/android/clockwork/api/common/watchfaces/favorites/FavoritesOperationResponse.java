package com.google.android.clockwork.api.common.watchfaces.favorites;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Int32Value;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class FavoritesOperationResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final FavoritesOperationResponse DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public Int32Value requestId_;
    public int statusCode_;

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(int i, Object arg) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = {"requestId_", "statusCode_"};
                FavoritesOperationResponse favoritesOperationResponse = DEFAULT_INSTANCE;
                return new RawMessageInfo(favoritesOperationResponse, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\f", fields);
            case 3:
                return new FavoritesOperationResponse();
            case 4:
                return new FavoritesOperationResponse$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (FavoritesOperationResponse.class) {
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

    public static FavoritesOperationResponse$Builder newBuilder() {
        return new FavoritesOperationResponse$Builder();
    }

    static {
        FavoritesOperationResponse favoritesOperationResponse = new FavoritesOperationResponse();
        DEFAULT_INSTANCE = favoritesOperationResponse;
        GeneratedMessageLite.defaultInstanceMap.put(FavoritesOperationResponse.class, favoritesOperationResponse);
    }
}
