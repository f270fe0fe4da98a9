package com.google.android.clockwork.api.common.tiles;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class TileProviderId extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final TileProviderId DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int bitField0_;
    public String appPackageName_ = "";
    public String tileClassName_ = "";

    public TileProviderId() {
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"bitField0_", "appPackageName_", "tileClassName_"};
                TileProviderId defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1008\u0001", objects);
            case 3:
                return new TileProviderId();
            case 4:
                return new TileProviderId$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TileProviderId.class) {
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
        TileProviderId tileProviderId = new TileProviderId();
        DEFAULT_INSTANCE = tileProviderId;
        GeneratedMessageLite.defaultInstanceMap.put(TileProviderId.class, tileProviderId);
    }
}
