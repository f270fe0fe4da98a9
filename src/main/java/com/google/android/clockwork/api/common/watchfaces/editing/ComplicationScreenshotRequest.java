package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.android.clockwork.api.common.complications.ComplicationInfo;
import com.google.android.clockwork.api.common.watchfaces.style.WatchFaceStyle;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Int32Value;
import com.google.protobuf.Int64Value;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.StringValue;

public final class ComplicationScreenshotRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ComplicationScreenshotRequest DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public Int64Value calendarTimeMillis_;
    public ComplicationInfo complicationInfo_;
    public RenderParameters renderParameters_;
    public Int32Value requestId_;
    public StringValue sessionToken_;
    public WatchFaceStyle style_;

    static {
        ComplicationScreenshotRequest complicationScreenshotRequest = new ComplicationScreenshotRequest();
        DEFAULT_INSTANCE = complicationScreenshotRequest;
        GeneratedMessageLite.defaultInstanceMap.put(ComplicationScreenshotRequest.class, complicationScreenshotRequest);
    }

    private ComplicationScreenshotRequest() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"requestId_", "sessionToken_", "complicationInfo_", "renderParameters_", "calendarTimeMillis_", "style_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0007\u0006\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t\u0004\t\u0006\t\u0007\t", objArr);
            case 3:
                return new ComplicationScreenshotRequest();
            case 4:
                return new ComplicationScreenshotRequest$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ComplicationScreenshotRequest.class) {
                        Parser parser2 = PARSER;
                        parser = parser2;
                        if (parser2 == null) {
                            Parser parser3 = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser3;
                            parser = parser3;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
