package com.google.android.clockwork.api.common.tiles;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class TileConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final TileConfig DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int bitField0_;
    public int tileId_;
    public TileProviderId tileProviderId_;

    public TileConfig() {
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"bitField0_", "tileProviderId_", "tileId_"};
                TileConfig defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1004\u0001", objects);
            case 3:
                return new TileConfig();
            case 4:
                return new TileConfig$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TileConfig.class) {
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
        TileConfig tileConfig = new TileConfig();
        DEFAULT_INSTANCE = tileConfig;
        GeneratedMessageLite.defaultInstanceMap.put(TileConfig.class, tileConfig);
    }
}
