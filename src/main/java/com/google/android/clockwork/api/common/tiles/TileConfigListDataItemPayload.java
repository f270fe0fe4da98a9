package com.google.android.clockwork.api.common.tiles;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class TileConfigListDataItemPayload extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final TileConfigListDataItemPayload DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int bitField0_;
    public long lastModifiedMs_ = 0;
    public Internal.ProtobufList tileConfigs_ = ProtobufArrayList.EMPTY_LIST;

    public TileConfigListDataItemPayload() {
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"bitField0_", "tileConfigs_", TileConfig.class, "lastModifiedMs_"};
                TileConfigListDataItemPayload defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002\u1003\u0000", objects);
            case 3:
                return new TileConfigListDataItemPayload();
            case 4:
                return new TileConfigListDataItemPayload$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TileConfigListDataItemPayload.class) {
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
        TileConfigListDataItemPayload tileConfigListDataItemPayload = new TileConfigListDataItemPayload();
        DEFAULT_INSTANCE = tileConfigListDataItemPayload;
        GeneratedMessageLite.defaultInstanceMap.put(TileConfigListDataItemPayload.class, tileConfigListDataItemPayload);
    }
}
