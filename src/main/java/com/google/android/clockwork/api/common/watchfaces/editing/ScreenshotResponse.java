package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Int32Value;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ScreenshotResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ScreenshotResponse DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public Int32Value requestId_;
    public int statusCode_;
    public ByteString screenshot_ = ByteString.EMPTY;

    static {
        ScreenshotResponse screenshotResponse = new ScreenshotResponse();
        DEFAULT_INSTANCE = screenshotResponse;
        GeneratedMessageLite.defaultInstanceMap.put(ScreenshotResponse.class, screenshotResponse);
    }

    // Protobuf-lite dispatch: message info, new instance, builder, default instance and parser.
    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1) {
        Parser parser;
        int methodIndex = methodToInvoke - 1;
        if (methodIndex != 0) {
            if (methodIndex == 2) {
                Object[] objects = {"requestId_", "statusCode_", "screenshot_"};
                ScreenshotResponse screenshotResponse = DEFAULT_INSTANCE;
                return new RawMessageInfo(screenshotResponse, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\f\u0003\n", objects);
            } else if (methodIndex != 3) {
                if (methodIndex == 4) {
                    return new ScreenshotResponse$Builder();
                }
                if (methodIndex != 5) {
                    if (methodIndex == 6) {
                        Parser currentParser = PARSER;
                        if (currentParser == null) {
                            synchronized (ScreenshotResponse.class) {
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
                return new ScreenshotResponse();
            }
        }
        return (byte) 1;
    }
}
