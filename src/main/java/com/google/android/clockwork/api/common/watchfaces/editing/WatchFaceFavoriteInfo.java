package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.android.clockwork.api.common.complications.ComplicationInfo;
import com.google.android.clockwork.api.common.watchfaces.style.WatchFaceStyle;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Int32Value;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.StringValue;

public final class WatchFaceFavoriteInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final WatchFaceFavoriteInfo DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    public StringValue componentName_;
    public Internal.ProtobufList complicationInfos_ = ProtobufArrayList.EMPTY_LIST;
    public Int32Value id_;
    public ByteString preview_ = ByteString.EMPTY;
    public WatchFaceStyle style_;

    static {
        WatchFaceFavoriteInfo watchFaceFavoriteInfo = new WatchFaceFavoriteInfo();
        DEFAULT_INSTANCE = watchFaceFavoriteInfo;
        GeneratedMessageLite.defaultInstanceMap.put(WatchFaceFavoriteInfo.class, watchFaceFavoriteInfo);
    }

    private WatchFaceFavoriteInfo() {
    }

    // Protobuf-lite dispatch: message info, new instance, builder, default instance and parser.
    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1) {
        Parser parser;
        int methodIndex = methodToInvoke - 1;
        if (methodIndex != 0) {
            if (methodIndex == 2) {
                Object[] objects = {"id_", "componentName_", "style_", "complicationInfos_", ComplicationInfo.class, "preview_"};
                WatchFaceFavoriteInfo watchFaceFavoriteInfo = DEFAULT_INSTANCE;
                return new RawMessageInfo(watchFaceFavoriteInfo, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\t\u0002\t\u0003\t\u0004\u001b\u0005\n", objects);
            } else if (methodIndex != 3) {
                if (methodIndex == 4) {
                    return new WatchFaceFavoriteInfo$Builder();
                }
                if (methodIndex != 5) {
                    if (methodIndex == 6) {
                        Parser currentParser = PARSER;
                        if (currentParser == null) {
                            synchronized (WatchFaceFavoriteInfo.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                            return parser;
                        }
                        return currentParser;
                    }
                    return null;
                }
                return DEFAULT_INSTANCE;
            } else {
                return new WatchFaceFavoriteInfo();
            }
        }
        return (byte) 1;
    }
}
