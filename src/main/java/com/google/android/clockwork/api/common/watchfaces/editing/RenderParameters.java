package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.IntArrayList;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class RenderParameters extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final RenderParameters DEFAULT_INSTANCE;
    public static final Internal.ListAdapter.Converter watchFaceLayers_converter_;
    private static volatile Parser PARSER;
    private int bitField0_;
    public int drawMode_;
    public HighlightedLayer highlightLayer_;
    public Internal.IntList watchFaceLayers_;

    static {
        RenderParameters$1 renderParameters$1 = new RenderParameters$1();
        watchFaceLayers_converter_ = renderParameters$1;
        RenderParameters renderParameters = new RenderParameters();
        DEFAULT_INSTANCE = renderParameters;
        GeneratedMessageLite.defaultInstanceMap.put(RenderParameters.class, renderParameters);
    }

    private RenderParameters() {
        ProtobufArrayList protobufArrayList = ProtobufArrayList.EMPTY_LIST;
        this.watchFaceLayers_ = IntArrayList.EMPTY_LIST;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(int i, Object obj) {
        Parser parser;
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0001\u0001\u0006\u0003\u0000\u0001\u0000\u0001\u0004\u0005,\u0006ဉ\u0000", new Object[]{"bitField0_", "drawMode_", "watchFaceLayers_", "highlightLayer_"});
            case 3:
                return new RenderParameters();
            case 4:
                return new RenderParameters$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                parser = PARSER;
                if (parser == null) {
                    synchronized (RenderParameters.class) {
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
}
