package com.google.android.clockwork.api.common.tiles;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class TileProvider extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final TileProvider DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int bitField0_;
    public TileProviderId tileProviderId_;
    public String localizedAppLabel_ = "";
    public String localizedTileLabel_ = "";
    public String localizedTileDescription_ = "";
    public String localizedTileScreenshotAssetKey_ = "";
    public boolean supportsMultiInstance_ = false;

    public TileProvider() {
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"bitField0_", "tileProviderId_", "localizedAppLabel_", "localizedTileLabel_", "localizedTileDescription_", "localizedTileScreenshotAssetKey_", "supportsMultiInstance_"};
                TileProvider defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1008\u0001\u0003\u1008\u0002\u0004\u1008\u0003\u0005\u1008\u0004\u0006\u1007\u0005", objects);
            case 3:
                return new TileProvider();
            case 4:
                return new TileProvider$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TileProvider.class) {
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
        TileProvider tileProvider = new TileProvider();
        DEFAULT_INSTANCE = tileProvider;
        GeneratedMessageLite.defaultInstanceMap.put(TileProvider.class, tileProvider);
    }
}
