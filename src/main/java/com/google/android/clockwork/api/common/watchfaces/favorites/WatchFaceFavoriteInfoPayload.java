package com.google.android.clockwork.api.common.watchfaces.favorites;

import com.google.android.clockwork.api.common.complications.ComplicationInfo;
import com.google.android.clockwork.api.common.watchfaces.style.WatchFaceStyle;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Int32Value;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.StringValue;

public final class WatchFaceFavoriteInfoPayload extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final WatchFaceFavoriteInfoPayload DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public StringValue componentName_;
    public Internal.ProtobufList complicationInfos_ = ProtobufArrayList.EMPTY_LIST;
    public Int32Value id_;
    public StringValue previewAssetKey_;
    public WatchFaceStyle style_;

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\t\u0002\t\u0003\t\u0004\u001b\u0005\t", new Object[]{"id_", "componentName_", "style_", "complicationInfos_", ComplicationInfo.class, "previewAssetKey_"});
            case 3:
                return new WatchFaceFavoriteInfoPayload();
            case 4:
                return new WatchFaceFavoriteInfoPayload$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (WatchFaceFavoriteInfoPayload.class) {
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

    public static WatchFaceFavoriteInfoPayload$Builder newBuilder() {
        return new WatchFaceFavoriteInfoPayload$Builder();
    }

    public Int32Value getId() {
        return id_ == null ? Int32Value.DEFAULT_INSTANCE : id_;
    }

    public StringValue getComponentName() {
        return componentName_ == null ? StringValue.DEFAULT_INSTANCE : componentName_;
    }

    public StringValue getPreviewAssetKey() {
        return previewAssetKey_ == null ? StringValue.DEFAULT_INSTANCE : previewAssetKey_;
    }

    public WatchFaceStyle getStyle() {
        return style_ == null ? WatchFaceStyle.DEFAULT_INSTANCE : style_;
    }

    public java.util.List<ComplicationInfo> getComplicationInfosList() {
        return complicationInfos_;
    }


    public static WatchFaceFavoriteInfoPayload parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return (WatchFaceFavoriteInfoPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    static {
        WatchFaceFavoriteInfoPayload defaultInstance = new WatchFaceFavoriteInfoPayload();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.defaultInstanceMap.put(WatchFaceFavoriteInfoPayload.class, defaultInstance);
    }
}
