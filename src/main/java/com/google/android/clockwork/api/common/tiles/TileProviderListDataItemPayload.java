package com.google.android.clockwork.api.common.tiles;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class TileProviderListDataItemPayload extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final TileProviderListDataItemPayload DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int bitField0_;
    public Internal.ProtobufList tileProviders_ = ProtobufArrayList.EMPTY_LIST;
    public int maxTileNumber_ = 5;

    public TileProviderListDataItemPayload() {
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"bitField0_", "tileProviders_", TileProvider.class, "maxTileNumber_"};
                TileProviderListDataItemPayload defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002\u1004\u0000", objects);
            case 3:
                return new TileProviderListDataItemPayload();
            case 4:
                return new TileProviderListDataItemPayload$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TileProviderListDataItemPayload.class) {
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

    static {
        TileProviderListDataItemPayload tileProviderListDataItemPayload = new TileProviderListDataItemPayload();
        DEFAULT_INSTANCE = tileProviderListDataItemPayload;
        GeneratedMessageLite.defaultInstanceMap.put(TileProviderListDataItemPayload.class, tileProviderListDataItemPayload);
    }
}
