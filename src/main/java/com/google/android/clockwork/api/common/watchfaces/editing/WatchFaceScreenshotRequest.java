package com.google.android.clockwork.api.common.watchfaces.editing;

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

public final class WatchFaceScreenshotRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final WatchFaceScreenshotRequest DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    public Internal.ProtobufList complicationInfos_;
    public RenderParameters renderParameters_;
    public Int32Value requestId_;
    public StringValue sessionToken_;
    public WatchFaceStyle style_;

    static {
        WatchFaceScreenshotRequest watchFaceScreenshotRequest = new WatchFaceScreenshotRequest();
        DEFAULT_INSTANCE = watchFaceScreenshotRequest;
        GeneratedMessageLite.defaultInstanceMap.put(WatchFaceScreenshotRequest.class, watchFaceScreenshotRequest);
    }

    private WatchFaceScreenshotRequest() {
        this.complicationInfos_ = ProtobufArrayList.EMPTY_LIST;
    }

    // Protobuf-lite dispatch: message info, new instance, builder, default instance and parser.
    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1) {
        Parser parser;
        int methodIndex = methodToInvoke - 1;
        if (methodIndex != 0) {
            if (methodIndex == 2) {
                Object[] objects = {"requestId_", "sessionToken_", "renderParameters_", "style_", "complicationInfos_", ComplicationInfo.class};
                WatchFaceScreenshotRequest watchFaceScreenshotRequest = DEFAULT_INSTANCE;
                return new RawMessageInfo(watchFaceScreenshotRequest, "\u0000\u0005\u0000\u0000\u0001\u0007\u0005\u0000\u0001\u0000\u0001\t\u0002\t\u0003\t\u0006\t\u0007\u001b", objects);
            } else if (methodIndex != 3) {
                if (methodIndex == 4) {
                    return new WatchFaceScreenshotRequest$Builder();
                }
                if (methodIndex != 5) {
                    if (methodIndex == 6) {
                        Parser currentParser = PARSER;
                        if (currentParser == null) {
                            synchronized (WatchFaceScreenshotRequest.class) {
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
                return new WatchFaceScreenshotRequest();
            }
        }
        return (byte) 1;
    }
}
